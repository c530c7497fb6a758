package app.ui;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.assetpacks.y0_2;

import callbacks.AdCallback;
import runtime.KotlinLambda;
import runtime.Reflection;
import ui.viewmodel.QiblaDirectionViewModel;

/**
 * Initializer for the fragment's lazy view model. It builds a QiblaDirectionViewModel through
 * y0_2.E from the fragment and the store provider passed in.
 */
public final class QiblaViewModelFactory extends KotlinLambda implements AdCallback {
    public final Fragment $this_viewModel;
    public final AdCallback $storeProvider;

    public QiblaViewModelFactory(Fragment fragment, QiblaStoreProvider storeProvider) {
        super(0);
        this.$this_viewModel = fragment;
        this.$storeProvider = storeProvider;
    }

    @Override // callbacks.AdCallback
    public final Object invoke() {
        return y0_2.E(this.$this_viewModel, null, null, this.$storeProvider, Reflection.kotlinClass(QiblaDirectionViewModel.class), null);
    }
}
