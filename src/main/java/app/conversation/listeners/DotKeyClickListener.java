/*
 * Types a period into the keyboard service when the popup's dot key is tapped. The service is
 * found by casting the popup's layout change listener to ResultCallback and reading its target.
 */
package app.conversation.listeners;

import android.view.View;

import app.ads.splash.ResultCallback;
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the "." key in the keyboard popup.
 */
public final class DotKeyClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup dialog;

    public DotKeyClickListener(ThemedKeyboardPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThemedKeyboardPopup.LayoutChangeListener listener = dialog.layoutChangeListener;
        // Without a layout change listener the tap is ignored.
        if (listener == null) return;

        KeyboardInnovativeService service = (KeyboardInnovativeService) ((ResultCallback) listener).target;
        int key = KeyboardInnovativeService.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(service, "this$0");

        // A null view skips typing, so only real taps reach handleTypedCharacter.
        if (view != null) {
            service.handleTypedCharacter(46); // Unicode for period "."
        }
    }
}
