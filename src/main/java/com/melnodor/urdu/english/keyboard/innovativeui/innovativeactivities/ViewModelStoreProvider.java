package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.i0_2;

import wa.j_2;
import wa.k_2;

/**
 * Pairs the activity's view model store with the activity itself. ViewModelLazyProvider uses it as
 * its store source.
 */
public final class ViewModelStoreProvider extends k_2 implements va.a_2 {

    public final ComponentActivity activity;

    @Override
    public final Object j() {
        ComponentActivity act = this.activity;
        // The activity must not be null, because its store is read next.
        j_2.f(act, "storeOwner");
        i0_2 store = act.n();
        j_2.e(store, "storeOwner.viewModelStore");
        return new jc.a_2(store, act);
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
