package app.emojipanel;

import android.view.View;

/**
 * The backspace of the emoji panel: hands each press (and each repeat while held) to the popup's
 * marker.
 */
public final class BackspaceListener implements View.OnClickListener {

    public final EmojiPopupWindow popup;

    public BackspaceListener(EmojiPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.marker != null) {
            popup.marker.onEmojiBackspace(view);
        }
    }
}
