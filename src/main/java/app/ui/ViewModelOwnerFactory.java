/*
 * Kotlin Function0 that builds the Koin ViewModelOwner for a fragment's view model from the host
 * activity's ViewModelStore. Because the store belongs to the activity, fragments of that activity
 * that resolve the same type get one shared instance.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelOwnerFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // this runs only when the view model is first requested.
        ComponentActivity activity = fragment.requireActivity();
        androidx.fragment.app.FragmentActivity owner = fragment.requireActivity();
        androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        // Pairs the activity's store with the activity as owner.
        return new org.koin.androidx.viewmodel.ViewModelOwner(store, owner);
    }
}
