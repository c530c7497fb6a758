package emoji;

import java.util.List;

/**
 * The emojis of the symbols tab: hearts, signs and symbols.
 */
public final class SymbolsEmojiSet {

    public static final List<EmojiItem> instance = EmojiItem.list(
            "❤️ 🧡 💛 💚 💙 💜 🖤 🤍 💔 ❣️ 💕 💞 💓 💗 💖 💘 💝 ☪️ ☮️ ✝️ 🕉️ ☯️ ✡️ 🔯 ♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ ⛎ ✔️ ✖️ ➕ ➖ ➗ ❓ ❗ ‼️ ⁉️ 💯 🔞 📵 🚭 ⚠️ 🔰 ♻️ ✅ ❎ 🆗 🆕 🆓 🔝 🔙 🔛 🔜 🔟 #️⃣ *️⃣ 0️⃣ 1️⃣ 2️⃣ 3️⃣ ⬆️ ⬇️ ⬅️ ➡️ ↩️ ↪️ 🔀 🔁 ▶️ ⏸️ ⏹️");

    private SymbolsEmojiSet() {
    }
}
