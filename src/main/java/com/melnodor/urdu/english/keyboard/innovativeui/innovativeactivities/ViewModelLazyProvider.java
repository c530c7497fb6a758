/*
 * Lazy initializer that asks Koin for the SettingsViewModel, using the given provider to choose
 * the owner whose ViewModelStore holds it. Given the main activity's ViewModelStoreProvider, the
 * instance is kept in that activity's store.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import androidx.activity.ComponentActivity;

import ui.viewmodel.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;

public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public final ComponentActivity    activity;
    public final Function0            provider;

    @Override
    public final Object invoke() {
        // Passes null for the qualifier, state and parameters; the Koin container is taken from
        // the activity.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this.activity),
                null,
                null,
                this.provider,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                null);
    }

    public ViewModelLazyProvider(ComponentActivity activity, ViewModelStoreProvider provider) {
        super(0);
        this.activity = activity;
        this.provider = provider;
    }
}
