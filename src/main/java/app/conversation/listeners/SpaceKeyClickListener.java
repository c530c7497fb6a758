/*
 * Types a space into the keyboard service when the popup's space key is tapped. The service comes
 * from the popup's dismiss listener, which is cast to CallbackDispatcher and read through its
 * target field.
 */
package app.conversation.listeners;

import android.view.View;

import app.ads.splash.CallbackDispatcher;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the "Space" key in the keyboard popup.
 */
public final class SpaceKeyClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup dialog;

    public SpaceKeyClickListener(ThemedKeyboardPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThemedKeyboardPopup.DismissListener listener = dialog.dismissListener;
        // Without a dismiss listener the tap is ignored.
        if (listener == null) return;

        KeyboardInnovativeService service = (KeyboardInnovativeService) ((CallbackDispatcher) listener).target;
        int key = KeyboardInnovativeService.DEFAULT_CODE;
        // checkNotNullParameter throws if the target is null, so an unbound dispatcher fails here
        // rather than at the typing call.
        Intrinsics.checkNotNullParameter(service, "this$0");

        if (view != null) {
            service.handleTypedCharacter(32); // Unicode for space character
        }
    }
}
