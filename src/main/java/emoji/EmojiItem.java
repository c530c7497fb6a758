package emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * One emoji of the panel. Two items with the same text are the same emoji, which keeps it once in
 * the recents.
 */
public final class EmojiItem {

    public final String emoji;

    public EmojiItem(String emoji) {
        this.emoji = emoji;
    }

    /**
     * Builds the items of an emoji set from its emojis separated by spaces.
     */
    public static List<EmojiItem> list(String emojis) {
        List<EmojiItem> items = new ArrayList<>();
        for (String emoji : emojis.split(" ")) {
            items.add(new EmojiItem(emoji));
        }
        return items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EmojiItem && ((EmojiItem) other).emoji.equals(emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
