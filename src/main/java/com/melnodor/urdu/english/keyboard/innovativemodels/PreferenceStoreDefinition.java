/*
 * Supplies the PreferenceStore to the container. It reuses the static PreferenceStore.instance
 * when that field is set, and otherwise creates a store from the container's Context and stores it
 * there.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import app.core.PreferenceStore;

import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class PreferenceStoreDefinition extends Lambda<PreferenceStore> implements Function2<Scope, DefinitionParameters, PreferenceStore> {
    public static final PreferenceStoreDefinition INSTANCE = new PreferenceStoreDefinition();


    @Override
    public final PreferenceStore invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is resolved before the instance check, so the container must hold a Context even
        // when a store already exists.
        Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        PreferenceStore preferenceStore = PreferenceStore.instance;
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(context);
            // The store is written back to the static field, so later calls and any code reading
            // that field get this same object.
            PreferenceStore.instance = preferenceStore;
        }
        return preferenceStore;
    }

    public PreferenceStoreDefinition() {
        super(2);
    }


}
