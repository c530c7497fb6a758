package app.emojipanel;

import emoji.EmojiItem;
import android.content.Context;

/**
 * The recents page: it shows the RecentEmojiStore itself, and emojis picked on the other pages
 * are pushed to the front of it. Picking a recent emoji leaves the order as it is.
 */
public final class RecentEmojiPage extends EmojiCategoryPage implements EmojiPanelCallback {

    public RecentEmojiPage(Context context, EmojiPopupWindow popup) {
        super(context, RecentEmojiStore.load(context), null, popup);
    }

    @Override
    public void onEmojiSelected(Context context, EmojiItem emojiItem) {
        RecentEmojiStore.load(context).push(emojiItem);
        adapter.notifyDataSetChanged();
    }
}
