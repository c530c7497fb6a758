/*
 * Supplies a Koin ViewModelOwner built from the host activity's ViewModelStore, so view models
 * resolved with it are scoped to the activity, not the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.ViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // can run only after onAttach.
        ComponentActivity activity = fragment.requireActivity();
        FragmentActivity storeOwner = fragment.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        return new ViewModelOwner(store, storeOwner);
    }
}
