/*
 * Copies the preferences into a new unfrozen MutablePreferences, lets the suspending block edit
 * that copy and returns it, leaving the input untouched.
 */
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun editPreferences(
    prefs: Preferences,
    block: suspend (MutablePreferences) -> Unit
): Preferences {
    val mutablePrefs = prefs.asMap().let { m ->
        m.toMutableMap()
    }.let { preferencesMap ->
        MutablePreferences(preferencesMap, false)
    }

    block(mutablePrefs)

    return mutablePrefs
}
