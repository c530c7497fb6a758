package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import ui.viewmodel.LanguageNameViewModel;

/**
 * Initializer for the fragment's lazy view model. It builds a LanguageNameViewModel through Koin
 * from the fragment and the store provider passed in.
 */
public final class HistoryViewModelFactory extends Lambda implements Function0 {
    public final Fragment $this_viewModel;
    public final Function0 $storeProvider;

    public HistoryViewModelFactory(Fragment fragment, HistoryStoreProvider storeProvider) {
        super(0);
        this.$this_viewModel = fragment;
        this.$storeProvider = storeProvider;
    }

    @Override // Function0
    public final Object invoke() {
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this.$this_viewModel), null, null, this.$storeProvider, Reflection.getOrCreateKotlinClass(LanguageNameViewModel.class), null);
    }
}
