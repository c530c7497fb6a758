/*
 * Applies the transform, then freezes its result so that later writes are rejected; the block must
 * return MutablePreferences, or the cast throws.
 */
package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun updateData(
    prefs: Preferences,
    block: suspend (Preferences) -> Preferences
): Preferences {
    val newData = block(prefs)

    (newData as MutablePreferences).frozen.set(true)

    return newData
}
