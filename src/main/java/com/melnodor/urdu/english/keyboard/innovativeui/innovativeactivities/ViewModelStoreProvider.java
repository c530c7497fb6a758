/*
 * Builds the Koin ViewModelOwner for an activity, pairing the activity's ViewModelStore with the
 * activity itself. Each invoke builds a new owner object but reads the same store, so view models
 * resolved through it are scoped to that activity.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        ComponentActivity act = this.activity;
        Intrinsics.checkNotNullParameter(act, "storeOwner");
        // Read lazily from onCreate, after the activity is attached; ComponentActivity throws if
        // its store is read before that.
        ViewModelStore store = act.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new ViewModelOwner(store, act);
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
