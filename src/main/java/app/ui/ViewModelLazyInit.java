/*
 * Lazy initializer for a fragment's view model: asks the fragment's Koin instance for a
 * LanguageNameViewModel, using the owner that ownerProvider supplies.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import ui.viewmodel.LanguageNameViewModel;

public final class ViewModelLazyInit extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Function0 ownerProvider;

   public ViewModelLazyInit(Fragment fragment, ViewModelOwnerProvider ownerProvider) {
      super(0);
      this.fragment = fragment;
      this.ownerProvider = ownerProvider;
   }

   @Override
   public final Object invoke() {
      // ownerProvider yields the host activity's ViewModelStore, so the view model is kept in the
      // activity's store rather than the fragment's own.
      return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(this.fragment), null, null, this.ownerProvider, Reflection.getOrCreateKotlinClass(LanguageNameViewModel.class), null);
   }
}
