// Stand-in for ML Kit translation (not served; no served package translates offline): hands out
// the word-table Translator.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options.sourceLanguage, options.targetLanguage);
    }
}
