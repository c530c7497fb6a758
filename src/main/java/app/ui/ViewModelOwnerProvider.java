package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Builds a ViewModelOwner from the store and activity of the fragment's requireActivity(). It runs
 * only when the lazy value is first read.
 */
public final class ViewModelOwnerProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = this.fragment;
      ComponentActivity storeOwner = fragment.requireActivity();
      FragmentActivity hostActivity = fragment.requireActivity();
      ViewModelStore viewModelStore = storeOwner.getViewModelStore();
      return new ViewModelOwner(viewModelStore, hostActivity);
   }
}
