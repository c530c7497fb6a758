/*
 * Wraps the app's default SharedPreferences behind a lazily created shared instance that
 * PrefsProvider.getInstance returns. Writes go through edit().apply(), so later reads see the new
 * value at once while the disk write happens in the background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {

    public static PreferenceStore instance;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(appContext)");
        this.preferences = prefs;
    }

    public static final class PrefsProvider {
        public static PreferenceStore getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            PreferenceStore preferenceStore = instance;
            // The first caller's context builds the store; contexts passed on later calls are
            // ignored.
            if (preferenceStore == null) {
                preferenceStore = new PreferenceStore(context);
                instance = preferenceStore;
            }
            return preferenceStore;
        }
    }

    public final void saveBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Argument order is value then key, unlike the other save methods.
     */
    public final void saveInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public final void saveString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        preferences.edit().putString(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final int getSelectedTheme() {
        // Returns 0 when no theme has been saved yet.
        return preferences.getInt("selected_theme", 0);
    }

    public final String getString(String key) {
        // A missing key yields an empty string rather than null; use getStringOrDefault to choose
        // another fallback.
        return preferences.getString(key, "");
    }

    public final String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }



}
