// Stand-in for ML Kit's Translator (not served): a small English-Urdu word table, applied word by
// word; unknown words, and language pairs other than English-Urdu, are kept as they are. No model
// needs downloading.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Translator {
    private static final String[] WORDS = {
            "hello", "سلام", "good", "اچھا", "morning", "صبح", "night", "رات", "day", "دن",
            "water", "پانی", "food", "کھانا", "house", "گھر", "home", "گھر", "friend", "دوست",
            "mother", "ماں", "father", "والد", "brother", "بھائی", "sister", "بہن", "book", "کتاب",
            "school", "اسکول", "teacher", "استاد", "love", "محبت", "heart", "دل", "name", "نام",
            "what", "کیا", "yes", "ہاں", "no", "نہیں", "thanks", "شکریہ", "i", "میں",
            "you", "آپ", "we", "ہم", "he", "وہ", "is", "ہے", "are", "ہیں",
            "am", "ہوں", "my", "میرا", "this", "یہ", "and", "اور", "come", "آؤ",
            "go", "جاؤ", "big", "بڑا", "small", "چھوٹا", "new", "نیا", "old", "پرانا",
            "city", "شہر", "country", "ملک", "language", "زبان", "english", "انگریزی", "urdu", "اردو",
            "today", "آج", "time", "وقت", "work", "کام", "money", "پیسہ", "sun", "سورج",
            "moon", "چاند", "rain", "بارش", "tea", "چائے", "milk", "دودھ", "bread", "روٹی",
            "red", "سرخ", "white", "سفید", "black", "کالا", "one", "ایک", "two", "دو",
            "three", "تین", "man", "آدمی", "woman", "عورت", "child", "بچہ", "peace", "امن",
            "world", "دنیا", "happy", "خوش", "beautiful", "خوبصورت", "car", "گاڑی", "door", "دروازہ",
    };
    private static final Map<String, String> ENGLISH_TO_URDU = new HashMap<>();
    private static final Map<String, String> URDU_TO_ENGLISH = new HashMap<>();
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");

    static {
        for (int i = 0; i < WORDS.length; i += 2) {
            ENGLISH_TO_URDU.put(WORDS[i], WORDS[i + 1]);
            URDU_TO_ENGLISH.putIfAbsent(WORDS[i + 1], WORDS[i]);
        }
    }

    private final Map<String, String> table;

    Translator(String sourceLanguage, String targetLanguage) {
        if ("en".equals(sourceLanguage) && "ur".equals(targetLanguage)) {
            table = ENGLISH_TO_URDU;
        } else if ("ur".equals(sourceLanguage) && "en".equals(targetLanguage)) {
            table = URDU_TO_ENGLISH;
        } else {
            // Any other pair gets an empty table, so the text comes back unchanged.
            table = new HashMap<>();
        }
    }

    /**
     * Completes at once; ML Kit downloads the language model here when it is missing.
     */
    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forResult(null);
    }

    /**
     * Replaces each run of letters and marks with its table entry, looked up lower-cased, and
     * keeps unknown words and all other characters; ML Kit translates with a model instead.
     */
    public Task<String> translate(String text) {
        Matcher matcher = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String word = matcher.group();
            String translated = table.get(word.toLowerCase(Locale.ROOT));
            matcher.appendReplacement(out, Matcher.quoteReplacement(translated != null ? translated : word));
        }
        matcher.appendTail(out);
        return Tasks.forResult(out.toString());
    }

    public void close() {
    }
}
