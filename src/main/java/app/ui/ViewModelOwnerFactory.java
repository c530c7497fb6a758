package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies a store and owner taken from the host activity, so the resolved view model is tied to
 * that activity and not to this fragment.
 */
public final class ViewModelOwnerFactory extends wa.k_2 implements va.a_2 {
    public final Fragment fragment;

    public ViewModelOwnerFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object j() {
        Fragment fragment = this.fragment;
        ComponentActivity activity = fragment.U();
        androidx.fragment.app.r_2 owner = fragment.U();
        androidx.lifecycle.i0_2 store = activity.n();
        wa.j_2.e(store, "storeOwner.viewModelStore");
        return new jc.a_2(store, owner);
    }
}
