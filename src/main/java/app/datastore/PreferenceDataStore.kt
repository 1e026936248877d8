/*
 * Forwards every DataStore member to the delegate except updateData, which freezes the transform's
 * result before the delegate stores it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

public class PreferenceDataStore(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> by delegate {

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            // The result must be a MutablePreferences, such as editPreferences returns, or the
            // cast throws.
            val prefs = transform(it)
            // The stored preferences must not be changed after the update
            (prefs as MutablePreferences).freeze()
            prefs
        }
    }
}
