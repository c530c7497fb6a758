package app.conversation.listeners;

import android.view.View;

/**
 * Click listener for the "Save" button in the keyboard popup.
 * Sets the enabled state to true, dismisses the dialog,
 * resets and starts the progress view.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup dialog;

    public SaveClickListener(ThemedKeyboardPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Static flag, so it is shared by every popup instance. It is set before the dismiss.
        ThemedKeyboardPopup.isEnabled = true;
        ThemedKeyboardPopup popup = this.dialog;
        popup.dismiss();
        // Reset comes before start so each save runs the progress from its initial state.
        popup.progressView.stop();
        popup.progressView.play();
    }
}
