/*
 * Menu item handler that opens a Yes/No confirmation before all favourites are deleted; Yes hands
 * off to ConfirmDeleteClickListener and No only dismisses the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.MenuItem;

public final class DeleteFavouritesClickListener implements MenuItem.OnMenuItemClickListener {

    public final FavoriteFragment owner;

    public DeleteFavouritesClickListener(FavoriteFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem it) {
        new AlertDialog.Builder(owner.activity).setMessage("Are you sure you want to delete all Favourite?").setPositiveButton("Yes", new ConfirmDeleteClickListener(owner)).setNegativeButton("No", new CancelDialogClickListener()).setOnDismissListener(new DialogDismissListener()).show();
        // Returning true marks the menu click as handled.
        return true;
    }
}
