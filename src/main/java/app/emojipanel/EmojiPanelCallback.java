package app.emojipanel;

import emoji.EmojiItem;
import android.content.Context;

/**
 * Told of each emoji picked on a category page, so that it joins the recents.
 */
public interface EmojiPanelCallback {
    void onEmojiSelected(Context context, EmojiItem emojiItem);
}
