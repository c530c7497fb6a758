// Stand-in for ML Kit language identification (not served): hands out the script-based
// LanguageIdentifier.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
