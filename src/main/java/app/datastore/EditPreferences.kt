/*
 * Builds a changed copy of a Preferences by copying its entries into a new unfrozen
 * MutablePreferences, which the transform edits and which is then returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun Preferences.editPreferences(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    val mutablePreferences = MutablePreferences(asMap().toMutableMap(), false)
    transform(mutablePreferences)
    return mutablePreferences
}
