/*
 * Reacts to each connectivity Boolean from LiveThemeFragment's status LiveData. When connected, it
 * reruns the search and shows the data layout; otherwise it shows the no-internet layout instead.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.FragmentLiveThemeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityObserver extends Lambda implements Function1 {
   public final LiveThemeFragment fragment;

   public ConnectivityObserver(LiveThemeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object isConnected) {
      boolean connected = (Boolean)isConnected;
      LiveThemeFragment fragment = this.fragment;
      if (connected) {
         // A non-empty query is searched as typed, for example "cat" searches "cat". An empty
         // query falls back to categories.get(0), so categories must hold at least one entry in
         // that case.
         fragment.performSearch(fragment.searchQuery.length() > 0 ? fragment.searchQuery : fragment.categories.get(0));
         // Visibility 0 is View.VISIBLE and 8 is View.GONE, so on either branch exactly one of the
         // two layouts is shown.
         FragmentLiveThemeBinding binding = fragment.binding;
         ((ConstraintLayout)binding.dataLayout).setVisibility(0);
         binding = fragment.binding;
         ((ConstraintLayout)binding.noInternetLayout).setVisibility(8);
      } else {
         FragmentLiveThemeBinding binding = fragment.binding;
         ((ConstraintLayout)binding.dataLayout).setVisibility(8);
         binding = fragment.binding;
         ((ConstraintLayout)binding.noInternetLayout).setVisibility(0);
      }

      // Function1 must return a value, and Unit stands in for "no result".
      return Unit.INSTANCE;
   }
}
