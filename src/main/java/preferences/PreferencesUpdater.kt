package preferences

import androidx.datastore.preferences.core.Preferences

/** The DataStore-backed preferences data source: one write of the stored preferences. */
interface PreferencesUpdater {
    /**
     * The transform gets the currently stored Preferences and returns the ones to write in their
     * place.
     */
    suspend fun update(transform: suspend (t: Preferences) -> Preferences)
}
