package app.core;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.e1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import s4.y_2;

import wa.t_2;

public final class AnalyticsLogger extends bd.a_2.b_2 implements nc.a_2 {
    public final la.e_2 analyticsLazy;

    /** Resolves the FirebaseAnalytics instance from the root scope of the dependency container. */
    public static final class AnalyticsProvider extends wa.k_2 implements va.a_2 {
        public final nc.a_2 assetPackProvider;

        public AnalyticsProvider(nc.a_2 assetPackProvider) {
            super(0);
            this.assetPackProvider = assetPackProvider;
        }

        @Override
        public final Object j() {
            return ((y_2) assetPackProvider.m().m).a().a(null, t_2.a(FirebaseAnalytics.class), null);
        }
    }

    public AnalyticsLogger() {
        // The provider receives this logger, whose m() supplies the container that resolves
        // FirebaseAnalytics.
        this.analyticsLazy = kb.h_2.p(1, new AnalyticsProvider(this));
    }

    @Override
    public final void f(String eventName, String message) {
        wa.j_2.f(message, "message");
        // Reading the field forces ResourceIds to be initialized.
        int i = ResourceIds.DEFAULT_FLAG;
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsLazy.getValue();
        wa.j_2.f(firebaseAnalytics, "firebaseAnalytics");
        // A null event name sends nothing, though the analytics instance has already been fetched.
        if (eventName != null) {
            Bundle bundle = new Bundle();
            // The event name is also the only parameter key, so the message is stored under the
            // event's own name.
            bundle.putString(eventName, message);
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    @Override
    public final e1_2 m() {
        return nc.a_2.a_3.a();
    }
}
