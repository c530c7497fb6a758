package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

/**
 * Kind 1 entry. It asks the scope for Context and hands it to FirebaseAnalytics.getInstance, which
 * returns the shared analytics object for the process.
 */
final class FirebaseAnalyticsDefinition extends k_2<FirebaseAnalytics> implements p_2<b_2, a_2, FirebaseAnalytics> {
    public static final FirebaseAnalyticsDefinition  INSTANCE =new FirebaseAnalyticsDefinition();

    FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public final FirebaseAnalytics invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        return FirebaseAnalytics.getInstance((Context) $this$single.a(null, t_2.a(Context.class), null));
    }


}
