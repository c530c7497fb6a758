/*
 * Sends a delete to the keyboard service on a popup click and, for input language 1 outside email
 * fields, first sets the shift state from the field's text. The service is reached through the
 * popup's selectionListener, which must be an ActivityResultListener whose target is a
 * KeyboardInnovativeService; a null listener makes the click do nothing.
 */
package app.conversation.listeners;

import android.view.View;
import android.view.inputmethod.ExtractedTextRequest;

import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;

import app.ads.splash.ActivityResultListener;

public final class ShiftClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup popup;

    @Override
    public final void onClick(View view) {
        ThemedKeyboardPopup.SelectionListener listener = this.popup.selectionListener;
        if (listener != null) {
            KeyboardInnovativeService service = (KeyboardInnovativeService) ((ActivityResultListener) listener).target;
            try {
                // Any failure reading the field, such as a null input connection or null extracted
                // text, jumps to the outer catch, which still sends the delete.
                String text = service.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                int length = text.length();
                if (service.inputLanguage == 1 && !service.isEmailField) {
                    // Shift follows the text as it was before the delete: with "a" in the field
                    // the length is 1, so shift goes off even though the delete then empties the
                    // field.
                    if (length > 0) {
                        try {
                            service.keyboardView.setShifted(false);
                        } catch (Exception exception) {
                            service.keyboardView.setShifted(true);
                        }
                    } else {
                        service.keyboardView.setShifted(true);
                    }
                }
                // -5 is the delete key code
                if (!text.equals("")) {
                    service.handleDelete(-5);
                }
            } catch (Exception exception) {
                service.handleDelete(-5);
            }
        }
    }

    public ShiftClickListener(ThemedKeyboardPopup conversationDialog) {
        this.popup = conversationDialog;
    }
}
