package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.ComponentCallbacks;

import com.google.android.play.core.assetpacks.y0_2;

import app.ads.ConsentManager;

import s4.y_2;

import wa.k_2;
import wa.t_2;

/**
 * Supplies the value behind updateServiceLazy. It looks up ConsentManager by class, with null for
 * the other two arguments.
 */
public final class ServiceLookup extends k_2 implements va.a_2 {

    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object j() {
        y_2 koin = (y_2)y0_2.C(this.componentCallbacks).m;
        return koin.a().a(null, t_2.a(ConsentManager.class), null);
    }

    public ServiceLookup(ComponentCallbacks cb) {
        super(0);
        this.componentCallbacks = cb;
    }
}
