/*
 * Supplies the fixed list of languages offered for selection, each as a display name paired with a
 * language code. getLanguages builds a fresh list of 104 entries on every call, with English first
 * and the rest in alphabetical order of English name. Every entry is built with the same trailing
 * arguments, so only the name and code differ. No state is kept between calls.
 */
package app.core;

import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeCountryNames;

import java.util.ArrayList;

public final class LanguageList {
    /**
     * Shared instance; getLanguages is static, so callers do not need this instance to get the
     * list.
     */
    public static final LanguageList INSTANCE = new LanguageList();

    /**
     * Each call builds a new list, so a caller may sort or remove entries without affecting other
     * callers.
     */
    public static ArrayList<InnovativeCountryNames> getLanguages() {
        // Entries are appended in display order, so each item's position is fixed by this
        // sequence; inserting or removing a line shifts the index of every later entry, which
        // matters to any caller that stores or compares positions. The list ends with 104
        // elements, more than the default ArrayList capacity, so it grows several times as it
        // fills without changing the final contents.
        ArrayList<InnovativeCountryNames> arrayList = new ArrayList<>();
        // English comes ahead of the alphabetical run that starts with Afrikaans, so index 0 is
        // always English with code "en". The first argument is the display text, shaped as the
        // English name followed by the name in that language in parentheses; the second is the
        // code that tells entries apart. The last three arguments are the same null, 4, null on
        // every line.
        arrayList.add(new InnovativeCountryNames("English (En)", "en", null, 4, null));
        // From here on entries follow alphabetical order of their English name, so Afrikaans is at
        // index 1 and Zulu, the last, at index 103.
        arrayList.add(new InnovativeCountryNames("Afrikaans (Afrikaans)", "af", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Albanian (shqiptar)", "sq", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Amharic (አማርኛ)", "am", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Arabic (عربى)", "ar", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Armenian (հայերեն)", "hy", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Azeerbaijani (Azərbaycan)", "az", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Basque (Euskara)", "eu", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Belarusian (беларускі)", "be", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Bengali (বাংলা)", "bn", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Bosnian (Bosanski)", "bs", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Bulgarian (български)", "bg", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Catalan (Català)", "ca", null, 4, null));
        // Codes are not all two letters: this one and others such as "haw" and "hmn" have three,
        // so code handling must not assume a fixed length.
        arrayList.add(new InnovativeCountryNames("Cebuano (Cebuano)", "ceb", null, 4, null));
        // The two Chinese entries carry a region suffix in their codes, "zh-CN" here and "zh-TW"
        // below, which keeps them distinct; across all 104 entries no code repeats, so a code
        // picks out exactly one entry.
        arrayList.add(new InnovativeCountryNames("Chinese (中文)", "zh-CN", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Chinese(Traditional) (中國傳統的)", "zh-TW", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Corsican (Corsu)", "co", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Croatian (Croatian)", "hr", null, 4, null));
        // Some names use Unicode escape sequences; Java turns these into the characters they name
        // before compiling, so the stored string is the same as if the characters were typed
        // directly.
        arrayList.add(new InnovativeCountryNames("Czech (\u010de\u0161ki)", "cs", null, 4, null));
        // Where no separate native name is given, the English name is repeated inside the
        // parentheses, as here, so the text keeps the same two-part shape.
        arrayList.add(new InnovativeCountryNames("Danish (Danish)", "da", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Dutch (Nederlands)", "nl", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Esperanto (Esperanto)", "eo", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Estonian (Estonian)", "et", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Finnish (Finnish)", "fi", null, 4, null));
        arrayList.add(new InnovativeCountryNames("French (français)", "fr", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Frisian (Frisian)", "fy", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Galician (Galician)", "gl", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Georgian (ქართული)", "ka", null, 4, null));
        arrayList.add(new InnovativeCountryNames("German (Deutsch)", "de", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Greek (Ελληνικά)", "el", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Gujarati (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)", "gu", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Haitian (Ayisyen)", "ht", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hausa (Hausa)", "ha", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hawaiian (\u014clelo Hawai\u02bbi)", "haw", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hebrew (Hepela)", "he", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hindi (हिंदी)", "hi", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hmong (Hmoob)", "hmn", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Hungarian (Magyar)", "hu", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Icelandic (izlandi)", "is", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Igbo (Igbo)", "ig", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Indonesian (Indonesian)", "id", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Irish (Gaeilge)", "ga", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Italian (italiano)", "it", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Japanese (日本人)", "ja", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Javanese (Jawa)", "jw", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Kannada (Kannada)", "kn", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Kazakh (Қазақша)", "kk", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Khmer (ភាសាខ្មែរ)", "km", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Korean (한국어)", "ko", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Kurdish (Kurdî)", "ku", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Kyrgyz (Кыргызча)", "ky", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Lao (ລາວ)", "lo", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Latin (Latin)", "la", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Latvian (Latviešu valoda)", "lv", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Lithuanian (Lietuvių)", "lt", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Luxembourgish (Liuksemburgiečių kalba)", "lb", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Macedonian (Македонски)", "mk", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Malagasy (Малгашки)", "mg", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Malay (Melayu)", "ms", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Malayalam (മലയാളം)", "ml", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Maltese (Malti)", "mt", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Maori (Maori)", "mi", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Marathi (Marathi)", "mr", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Mongolian (Монгол хэл дээр)", "mn", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Myanmar (Myanmar)", "my", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Nepali (नेपाली))", "ne", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Norwegian (norsk)", "no", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Nyanja (Nyanja)", "ny", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Pashto (پښتو)", "ps", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Persian (فارسي)", "fa", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Polish (Polskie)", "pl", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Portuguese (Português)", "pt", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Punjabi (ਪੰਜਾਬੀ)", "pa", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Romanian (Română)", "ro", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Russian (русский)", "ru", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Samoan (Samoa)", "sm", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Scots (Scots)", "gd", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Serbian (Српски)", "sr", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Sesotho (Sesotho)", "st", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Shona (Shona)", "sn", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Sindhi (سنڌي)", "sd", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Sinhala (සිංහල)", "si", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Slovak (slovenský)", "sk", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Slovenian (Slovenščina)", "sl", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Somali (Somali)", "so", null, 4, null));
        // The order follows the English name, not the code, so codes run out of sequence, as with
        // "es" coming after "so".
        arrayList.add(new InnovativeCountryNames("Spanish (Español)", "es", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Sundanese (Sunda)", "su", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Swahili (Swahili)", "sw", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Swedish (svenska)", "sv", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Tagalog (Tagalog)", "tl", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Tajik (Тоҷикӣ)", "tg", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Tamil (தமிழ்)", "ta", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Telugu (తెలుగు)", "te", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Thai (ภาษาไทย)", "th", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Turkish (Türk)", "tr", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Ukrainian (Українська)", "uk", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Urdu (اردو)", "ur", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Uzbek (O zbek)", "uz", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Vietnamese (Tiếng Việt)", "vi", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Welsh (Welsh)", "cy", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Xhosa (Xhosa)", "xh", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Yiddish (\u05d0\u05d9\u05d3\u05d9\u05e9)", "yi", null, 4, null));
        arrayList.add(new InnovativeCountryNames("Yoruba (Yoruba)", "yo", null, 4, null));
        // Zulu closes the list; a new language has to go at its alphabetical place rather than at
        // the end if this ordering is to be kept.
        arrayList.add(new InnovativeCountryNames("Zulu (isiZulu)", "zu", null, 4, null));
        // The caller gets the list itself rather than a read-only view, and each element is a new
        // object created during this call, so not even the element objects are shared between
        // calls.
        return arrayList;
    }
}
