/*
 * When the dialog is dismissed, cancels that same dialog and ignores any exception the call
 * throws.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface it) {
        try {
            it.cancel();
        } catch (Exception e) {
        }
    }
}
