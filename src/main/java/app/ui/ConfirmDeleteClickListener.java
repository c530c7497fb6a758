/*
 * Positive-button handler for the delete-all prompt: it asks the owning fragment's repository to
 * delete every favourite, passes a DeleteAllFavouritesAction to run afterwards, then dismisses the
 * dialog.
 */
package app.ui;

import android.content.DialogInterface;

import ui.viewmodel.LanguageNameViewModel;

public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final FavoriteFragment owner;

    public ConfirmDeleteClickListener(FavoriteFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LanguageNameViewModel viewModel = this.owner.getViewModel();
        // The callback is built here, when the button is tapped, so it copies the fragment's items
        // as they are before the deletion starts.
        DeleteAllFavouritesAction callback = new DeleteAllFavouritesAction(owner);
        viewModel.repository.deleteAllFavorite(callback);
        dialog.dismiss();
    }
}
