/*
 * Supplies the Koin view model owner used by QiblaCompassFragment's lazy view model. It wraps the
 * host activity's ViewModelStore, so the QiblaDirectionViewModel is held in the activity's store
 * rather than the fragment's.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.ViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QiblaStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override // Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Both requireActivity calls throw IllegalStateException if the fragment is detached when
        // the lazy value is first needed.
        ComponentActivity activity = fragment.requireActivity();
        FragmentActivity fragmentActivity = fragment.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(viewModelStore, fragmentActivity);
    }

    public QiblaStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
