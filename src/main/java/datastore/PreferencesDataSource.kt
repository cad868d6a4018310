/*
 * Each flow maps every DataStore snapshot to its decoded object, and each update decodes the
 * stored JSON, transforms it and writes it back through the delegated update. A missing key stands
 * for the default instance, both when reading and when updating.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import preferences.ActionHolder
import preferences.AppPreferencesUpdater
import preferences.PlayerPreferences
import preferences.PreferencesUpdater

/**
 * The preferences data source over a DataStore: the app and player preferences are stored as JSON
 * under one key each; writes go through [AppPreferencesUpdater].
 */
class PreferencesDataSource(dataStore: DataStore<Preferences>) : PreferencesUpdater by AppPreferencesUpdater(dataStore) {

    /**
     * Emits again on any DataStore change, including changes to the other key.
     */
    val preferencesFlow: Flow<ActionHolder> = dataStore.data.map { prefs ->
        prefs[APP_KEY]?.let { json.decodeFromString(ActionHolder.serializer(), it) } ?: ActionHolder()
    }

    val playerPreferencesFlow: Flow<PlayerPreferences> = dataStore.data.map { prefs ->
        prefs[PLAYER_KEY]?.let { json.decodeFromString(PlayerPreferences.serializer(), it) } ?: PlayerPreferences()
    }

    /**
     * The current value is read from the prefs that update hands in, not from preferencesFlow.
     */
    suspend fun updateApplicationPreferences(transform: suspend (ActionHolder) -> ActionHolder) = update { prefs ->
        val current = prefs[APP_KEY]?.let { json.decodeFromString(ActionHolder.serializer(), it) } ?: ActionHolder()
        // A mutable copy keeps the other key's value while only this key is replaced.
        prefs.toMutablePreferences().apply {
            this[APP_KEY] = json.encodeToString(ActionHolder.serializer(), transform(current))
        }
    }

    suspend fun updatePlayerPreferences(transform: suspend (PlayerPreferences) -> PlayerPreferences) = update { prefs ->
        val current = prefs[PLAYER_KEY]?.let { json.decodeFromString(PlayerPreferences.serializer(), it) } ?: PlayerPreferences()
        prefs.toMutablePreferences().apply {
            this[PLAYER_KEY] = json.encodeToString(PlayerPreferences.serializer(), transform(current))
        }
    }

    companion object {
        private val APP_KEY = stringPreferencesKey("app_preferences")
        private val PLAYER_KEY = stringPreferencesKey("player_preferences")
        /**
         * ignoreUnknownKeys lets stored JSON that has fields these classes lack still decode;
         * malformed JSON still throws when it is read.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }
}
