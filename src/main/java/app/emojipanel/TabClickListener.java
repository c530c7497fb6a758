package app.emojipanel;

import android.view.View;

/**
 * A tab of the emoji panel: shows the page at the tab's index.
 */
public final class TabClickListener implements View.OnClickListener {

    public final EmojiPopupWindow popup;
    public final int index;

    public TabClickListener(EmojiPopupWindow popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        popup.emojiPager.setCurrentItem(index);
    }
}
