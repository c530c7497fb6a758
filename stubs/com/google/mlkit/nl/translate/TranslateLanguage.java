// Stand-in for ML Kit's TranslateLanguage codes (not served): the two the word table knows.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String URDU = "ur";

    private TranslateLanguage() {
    }
}
