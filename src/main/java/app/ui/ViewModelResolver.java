/*
 * Kotlin Function0 that resolves a QiblaDirectionViewModel from the Koin instance reached through
 * the fragment. The owner comes from the stored ViewModelOwnerFactory, and QiblaFragment runs this
 * resolver once inside its Lazy.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import ui.viewmodel.QiblaDirectionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Passed to Koin uninvoked, so the store is looked up only during resolution.
     */
    public final Function0 ownerProducer;

    public ViewModelResolver(Fragment fragment, ViewModelOwnerFactory viewModelOwnerFactory) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = viewModelOwnerFactory;
    }

    @Override
    public final Object invoke() {
        // The KClass tells Koin which definition to build; the null arguments leave the remaining
        // options unset.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this.fragment), null, null, this.ownerProducer, Reflection.getOrCreateKotlinClass(QiblaDirectionViewModel.class), null);
    }
}
