/*
 * Exposes FirebaseAnalytics to the container, built from the container's Context. The entry is a
 * single, and getInstance itself returns one shared object per process, so both layers agree on
 * one instance.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class FirebaseAnalyticsDefinition extends Lambda<FirebaseAnalytics> implements Function2<Scope, DefinitionParameters, FirebaseAnalytics> {
    public static final FirebaseAnalyticsDefinition  INSTANCE =new FirebaseAnalyticsDefinition();

    FirebaseAnalyticsDefinition() {
        super(2);
    }

    @Override
    public final FirebaseAnalytics invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context must already be registered in the container. This module adds no Context entry
        // of its own.
        return FirebaseAnalytics.getInstance((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }


}
