package app.emojipanel;

import emoji.EmojiItem;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The recently used emojis, newest first. They are read once from the "emojicon" preferences
 * ("recent_emojis", joined by '~'); one store serves the whole process, so the recents page and
 * EmojiPopupWindow.dismiss(), which writes them back, share the same list.
 */
public final class RecentEmojiStore extends ArrayList<EmojiItem> {

    private static final int MAX_RECENTS = 40;
    private static RecentEmojiStore instance;

    public final Context context;

    private RecentEmojiStore(Context context) {
        this.context = context;
        for (String emoji : preferences().getString("recent_emojis", "").split("~")) {
            if (!emoji.isEmpty()) {
                add(new EmojiItem(emoji));
            }
        }
    }

    public static RecentEmojiStore load(Context context) {
        if (instance == null) {
            instance = new RecentEmojiStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The emoji tab shown last, saved by EmojiPopupWindow.onPageSelected.
     */
    public int getRecentPage() {
        return preferences().getInt("recent_page", 0);
    }

    /**
     * Puts the emoji first, once, and drops the oldest past MAX_RECENTS.
     */
    public void push(EmojiItem item) {
        remove(item);
        add(0, item);
        while (size() > MAX_RECENTS) {
            remove(size() - 1);
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("emojicon", Context.MODE_PRIVATE);
    }
}
