/*
 * At class initialization, builds a map from integer ids 0 to 58 to two-letter language codes and
 * publishes it as LANGUAGE_CODES. A separate three-entry table pairs iw with 21, in with 26 and nb
 * with 40, and it goes through helper calls. LANGUAGE_CODES itself is built from the builder
 * alone. getLanguageForId always looks up id 0, checks that it is present and returns its code.
 */
package translate;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.h4_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.l6_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.s6_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.y2_2;

import common.Checks;

public final class LanguageCodes {
    public static final com.google.android.gms.internal.firebase_ml_naturallanguage_translate.a_2 LANGUAGE_CODES;

    static {
        // Each id here matches an entry below: 21 is he, 26 is id and 40 is no.
        h4_2.c("iw", 21);
        h4_2.c("in", 26);
        h4_2.c("nb", 40);
        Object[] codeEntries = {"iw", 21, "in", 26, "nb", 40};
        y2_2.f(3, 3);
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.b_2.g(codeEntries, 3, s6_2.i(3), 0);
        // Codes are added with ids 0 (af) through 58 (zh) in alphabetical order of code, giving 59
        // entries.
        l6_2 builder = new l6_2<>();
        builder.a(0, "af");
        builder.a(1, "ar");
        builder.a(2, "be");
        builder.a(3, "bg");
        builder.a(4, "bn");
        builder.a(5, "ca");
        builder.a(6, "cs");
        builder.a(7, "cy");
        builder.a(8, "da");
        builder.a(9, "de");
        builder.a(10, "el");
        builder.a(11, "en");
        builder.a(12, "eo");
        builder.a(13, "es");
        builder.a(14, "et");
        builder.a(15, "fa");
        builder.a(16, "fi");
        builder.a(17, "fr");
        builder.a(18, "ga");
        builder.a(19, "gl");
        builder.a(20, "gu");
        builder.a(21, "he");
        builder.a(22, "hi");
        builder.a(23, "hr");
        builder.a(24, "ht");
        builder.a(25, "hu");
        builder.a(26, "id");
        builder.a(27, "is");
        builder.a(28, "it");
        builder.a(29, "ja");
        builder.a(30, "ka");
        builder.a(31, "kn");
        builder.a(32, "ko");
        builder.a(33, "lt");
        builder.a(34, "lv");
        builder.a(35, "mk");
        builder.a(36, "mr");
        builder.a(37, "ms");
        builder.a(38, "mt");
        builder.a(39, "nl");
        builder.a(40, "no");
        builder.a(41, "pl");
        builder.a(42, "pt");
        builder.a(43, "ro");
        builder.a(44, "ru");
        builder.a(45, "sk");
        builder.a(46, "sl");
        builder.a(47, "sq");
        builder.a(48, "sv");
        builder.a(49, "sw");
        builder.a(50, "ta");
        builder.a(51, "te");
        builder.a(52, "th");
        builder.a(53, "tl");
        builder.a(54, "tr");
        builder.a(55, "uk");
        builder.a(56, "ur");
        builder.a(57, "vi");
        builder.a(58, "zh");
        com.google.android.gms.internal.firebase_ml_naturallanguage_translate.a_2<Object, Object> codes;
        // An empty builder maps to the shared empty instance
        if (builder.b == 0) {
            codes = com.google.android.gms.internal.firebase_ml_naturallanguage_translate.a_2.t;
        } else {
            codes = new com.google.android.gms.internal.firebase_ml_naturallanguage_translate.a_2<>(builder.b, builder.a);
        }
        LANGUAGE_CODES = codes;
    }

    /**
     * Takes no argument and always queries id 0, so with the table above it returns af. The
     * message "Invalid language 0" is built before the check and passed to Checks.check with the
     * containsKey result.
     */
    public static String getLanguageForId() {
        Integer index = 0;
        StringBuilder sb = new StringBuilder(28);
        sb.append("Invalid language ");
        sb.append(index);
        boolean check = LANGUAGE_CODES.containsKey(index);
        Checks.check(sb.toString(), check);
        return (String) LANGUAGE_CODES.get(index);
    }
}
