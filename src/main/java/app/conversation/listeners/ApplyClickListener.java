package app.conversation.listeners;

import android.view.View;

/**
 * Click listener for the "Apply" button in the keyboard popup.
 * Sets the enabled state to true, dismisses the dialog,
 * resets and starts the progress view.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup dialog;

    public ApplyClickListener(ThemedKeyboardPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Static flag, so it is shared by every popup instance. It is set before the dismiss.
        ThemedKeyboardPopup.isEnabled = true;
        ThemedKeyboardPopup popup = this.dialog;
        popup.dismiss();
        // Reset comes before start so each apply runs the progress from its initial state.
        popup.progressView.stop();
        popup.progressView.play();
    }
}
