package emoji;

import java.util.List;

/**
 * The emojis of the objects tab: food, things and activities.
 */
public final class ObjectsEmojiSet {

    public static final List<EmojiItem> instance = EmojiItem.list(
            "🍏 🍎 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍒 🍑 🥭 🍍 🥥 🥝 🍅 🥕 🌽 🍞 🧀 🍳 🍔 🍟 🍕 🍚 🍛 🍰 🎂 🍩 🍪 🍫 🍬 ☕ 🍵 🥛 ⚽ 🏀 🏏 🎾 🏆 🎁 🎈 🎉 📱 💻 ⌚ 📷 📚 ✏️ 📝 📌 🔑 🔒 💡 🕯️ 💰 💳 ✉️ 📦 🕌 📿");

    private ObjectsEmojiSet() {
    }
}
