/*
 * Handles the positive button of the delete-all-history dialog. It asks the view model's
 * repository to delete all history and passes a DeleteAllHistoryToast as the completion callback,
 * then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import ui.viewmodel.LanguageNameViewModel;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
   public final HistoryFragment fragment;

   public ConfirmDeleteListener(HistoryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HistoryFragment fragment = this.fragment;
      LanguageNameViewModel viewModel = fragment.getViewModel();
      DeleteAllHistoryToast onDeleted = new DeleteAllHistoryToast(fragment);
      viewModel.repository.deleteAllHistory(onDeleted);
      // Dismissal comes right after the request is handed off and does not depend on the callback
      // being run.
      dialog.dismiss();
   }
}
