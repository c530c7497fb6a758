package app.conversation.listeners;

import android.content.DialogInterface;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;

/**
 * DialogDismissListener
 *
 * This listener handles the action taken when a dialog is dismissed.
 * It attempts to cancel the dialog to ensure it is properly closed,
 * catching any potential exceptions silently.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Called when the dialog is dismissed.
     * This implementation tries to cancel the dialog
     * to ensure it closes completely. Any exceptions during cancellation are ignored.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        int code = InnovativeConversationActivity.DEFAULT_CODE;

        // cancel() runs from inside the dismiss callback. Any Exception is swallowed so this
        // callback never passes an error on to its caller.
        try {
            // Attempt to cancel the dialog to make sure it closes properly
            dialog.cancel();
        } catch (Exception e) {
            // Silently ignore any exceptions during cancellation
        }
    }
}
