/*
 * Lazy initializer that fetches the ConsentManager from the Koin container reachable through the
 * given ComponentCallbacks. The main activity wraps it in a synchronized lazy, so the lookup runs
 * once on the first getValue and later reads reuse the same instance.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import android.content.ComponentCallbacks;

import app.ads.ConsentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.Koin;

public final class ServiceLookup extends Lambda implements Function0 {

    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        Koin koin = ComponentCallbackExtKt.getKoin(this.componentCallbacks);
        // With no qualifier and no parameters, Koin resolves the instance by type alone.
        return koin.get(Reflection.getOrCreateKotlinClass(ConsentManager.class), null, null);
    }

    public ServiceLookup(ComponentCallbacks cb) {
        super(0);
        this.componentCallbacks = cb;
    }
}
