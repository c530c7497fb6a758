package com.melnodor.urdu.english.keyboard.innovativemodels;

import android.content.Context;

import app.core.PreferenceStore;

import uc.a_2;

import va.p_2;

import wa.j_2;
import wa.k_2;
import wa.t_2;

import wc.b_2;

final class PreferenceStoreDefinition extends k_2<PreferenceStore> implements p_2<b_2, a_2, PreferenceStore> {
    public static final PreferenceStoreDefinition INSTANCE = new PreferenceStoreDefinition();


    @Override
    public final PreferenceStore invoke(b_2 $this$single, a_2 it) {
        j_2.f($this$single, "$this$single");
        j_2.f(it, "it");
        Context context = (Context) $this$single.a(null, t_2.a(Context.class), null);
        j_2.f(context, "context");
        // An existing PreferenceStore.instance is returned as is, so the scope's Context only
        // matters for the first creation. A newly built store is written back to that field.
        PreferenceStore preferenceStore = PreferenceStore.instance;
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(context);
            PreferenceStore.instance = preferenceStore;
        }
        return preferenceStore;
    }

    public PreferenceStoreDefinition() {
        super(2);
    }


}
