/*
 * Lazy initializer for the fragment's view model: it resolves NetworkStatusViewModel from the
 * fragment's Koin container, and storeFactory supplies the owner of the store that holds it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import ui.viewmodel.NetworkStatusViewModel;

public final class ViewModelLazy extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Function0 storeFactory;

    public ViewModelLazy(Fragment fragment, ViewModelStoreFactory storeFactory) {
        super(0);
        this.fragment = fragment;
        this.storeFactory = storeFactory;
    }

    @Override
    public final Object invoke() {
        KClass tableClass = Reflection.getOrCreateKotlinClass(NetworkStatusViewModel.class);
        // With ViewModelStoreFactory as storeFactory, the store is the host activity's, so
        // fragments in that activity asking for this class get the same instance.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(fragment), null, null, storeFactory, tableClass, null);
    }
}
