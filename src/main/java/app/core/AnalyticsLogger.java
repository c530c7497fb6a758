/*
 * Forwards log calls to Firebase Analytics as events, acting as a Timber tree. The
 * FirebaseAnalytics instance is fetched from the Koin root scope on the first log call and then
 * reused; the lazy holder is synchronized, so concurrent first calls resolve it once. Each call
 * with a non-null tag logs one event named by the tag; priority and throwable are not used.
 */
package app.core;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import timber.log.Timber;

public final class AnalyticsLogger extends Timber.Tree implements KoinComponent {
    /**
     * Filled by AnalyticsProvider on the first getValue call and cached from then on.
     */
    public final Lazy<FirebaseAnalytics> analyticsLazy;

    /** Resolves the FirebaseAnalytics instance from the root scope of the dependency container. */
    public static final class AnalyticsProvider extends Lambda<FirebaseAnalytics> implements Function0<FirebaseAnalytics> {
        public final KoinComponent assetPackProvider;

        public AnalyticsProvider(KoinComponent assetPackProvider) {
            super(0);
            this.assetPackProvider = assetPackProvider;
        }

        @Override
        public final FirebaseAnalytics invoke() {
            return assetPackProvider.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null);
        }
    }

    public AnalyticsLogger() {
        // The provider receives this logger, whose getKoin() supplies the container that resolves
        // FirebaseAnalytics.
        this.analyticsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsProvider(this));
    }

    @Override
    protected final void log(int priority, String eventName, String message, Throwable t) {
        // A null message throws here, before the tag is checked.
        Intrinsics.checkNotNullParameter(message, "message");
        // Reading the field forces ResourceIds to be initialized.
        int i = ResourceIds.DEFAULT_FLAG;
        FirebaseAnalytics firebaseAnalytics = analyticsLazy.getValue();
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        // A null tag drops the message without logging, although analytics has already been
        // resolved above.
        if (eventName != null) {
            Bundle bundle = new Bundle();
            // The tag is both the event name and the bundle key; for example, tag "login" with
            // message "ok" logs event "login" whose bundle maps "login" to "ok".
            bundle.putString(eventName, message);
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
