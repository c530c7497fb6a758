package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import androidx.activity.ComponentActivity;

import ui.viewmodel.SettingsViewModel;

import wa.k_2;
import wa.t_2;

/**
 * Resolves SettingsViewModel for the activity, with ViewModelStoreProvider as the source of the
 * store. Null is passed for the other three options.
 */
public final class ViewModelLazyProvider extends k_2 implements va.a_2 {
    public final ComponentActivity    activity;
    public final va.a_2               provider;

    @Override
    public final Object j() {
        return y5.a_2.q(this.activity,
                null,
                null,
                this.provider,
                t_2.a(SettingsViewModel.class),
                null);
    }

    public ViewModelLazyProvider(ComponentActivity activity, ViewModelStoreProvider provider) {
        super(0);
        this.activity = activity;
        this.provider = provider;
    }
}
