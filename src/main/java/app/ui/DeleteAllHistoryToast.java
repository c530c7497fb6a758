/*
 * Completion callback for deleting all history: shows a short toast on the fragment's activity and
 * returns Unit. requireActivity throws if the fragment is no longer attached when this runs.
 */
package app.ui;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteAllHistoryToast extends Lambda implements Function0 {
   public final HistoryFragment fragment;

   public DeleteAllHistoryToast(HistoryFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Toast.makeText(this.fragment.requireActivity(), "Delete All History.", 0).show();
      return Unit.INSTANCE;
   }
}
