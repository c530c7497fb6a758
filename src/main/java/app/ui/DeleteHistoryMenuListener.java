/*
 * Menu-item handler that opens a Yes/No confirmation before deleting all history. Yes goes to
 * ConfirmDeleteListener and No to CancelDialogListener, and DismissCancelListener runs on
 * dismissal.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.MenuItem;

public final class DeleteHistoryMenuListener implements MenuItem.OnMenuItemClickListener {
   public final HistoryFragment fragment;

   public DeleteHistoryMenuListener(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      HistoryFragment fragment = this.fragment;
      new AlertDialog.Builder(fragment.getMyActivity()).setMessage("Are you sure you want to delete all History ?")
            .setPositiveButton("Yes", new ConfirmDeleteListener(fragment)).setNegativeButton("No", new CancelDialogListener())
            .setOnDismissListener(new DismissCancelListener()).show();
      // Returning true marks the menu click as consumed.
      return true;
   }
}
