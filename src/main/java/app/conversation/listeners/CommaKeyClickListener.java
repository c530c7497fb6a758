/*
 * Types a comma into the keyboard service when the popup's comma key is tapped. The service is
 * reached through the popup's theme change listener, which is cast to KeyboardSpaceTarget so its
 * target can be read.
 */
package app.conversation.listeners;

import android.view.View;

import app.keyboard.KeyboardSpaceTarget;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the "comma" key in the keyboard popup.
 */
public final class CommaKeyClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup dialog;

    public CommaKeyClickListener(ThemedKeyboardPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThemedKeyboardPopup.ThemeChangeListener listener = dialog.themeChangeListener;
        // With no listener attached the tap does nothing, and the service is never looked up.
        if (listener == null) return;

        KeyboardInnovativeService service = (KeyboardInnovativeService) ((KeyboardSpaceTarget) listener).target;
        int key = KeyboardInnovativeService.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(service, "this$0");

        // A null view skips the typing call, so only a real tap sends the character.
        if (view != null) {
            service.handleTypedCharacter(44); // Unicode for comma ","
        }
    }
}
