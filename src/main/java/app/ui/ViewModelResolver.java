package app.ui;

import androidx.fragment.app.Fragment;

import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Resolves QiblaDirectionViewModel for this fragment from the store and owner that ownerProducer
 * (ViewModelOwnerFactory) supplies.
 */
public final class ViewModelResolver extends wa.k_2 implements va.a_2 {
    public final Fragment fragment;
    public final va.a_2 ownerProducer;

    public ViewModelResolver(Fragment fragment, ViewModelOwnerFactory viewModelOwnerFactory) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = viewModelOwnerFactory;
    }

    @Override
    public final Object j() {
        return com.google.android.play.core.assetpacks.y0_2.E(this.fragment, null, null, this.ownerProducer, wa.t_2.a(QiblaDirectionViewModel.class), null);
    }
}
