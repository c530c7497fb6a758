package emoji;

import java.util.List;

/**
 * The emojis of the places tab: travel and places.
 */
public final class PlacesEmojiSet {

    public static final List<EmojiItem> instance = EmojiItem.list(
            "🚗 🚕 🚙 🚌 🚎 🏎️ 🚓 🚑 🚒 🚐 🚚 🚜 🛵 🚲 🛺 🚨 🚔 🚍 🚘 ✈️ 🛫 🛬 🚀 🚁 ⛵ 🚤 🚢 ⚓ 🚉 🚆 🚇 🚊 🗺️ 🗻 🏕️ 🏖️ 🏜️ 🏝️ 🏞️ 🏟️ 🏛️ 🏗️ 🏘️ 🏠 🏡 🏢 🏥 🏦 🏨 🏫 🏬 🏭 🏰 🕋 🌆 🌇 🌉 🌃 🎡 🎢");

    private PlacesEmojiSet() {
    }
}
