package app.emojipanel;

import android.view.View;

/**
 * The abc key of the emoji panel: closes the panel, which uncovers the letter keyboard.
 */
public final class AbcButtonListener implements View.OnClickListener {

    public final EmojiPopupWindow popup;

    public AbcButtonListener(EmojiPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
