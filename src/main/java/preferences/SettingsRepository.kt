/*
 * Passes the data source's app and player preference flows through to the view models, and
 * forwards their update transforms to it unchanged.
 */
package preferences

import datastore.PreferencesDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The preferences repository the view models take (the tree also calls it
 * `repository.PreferencesSource`).
 */
class SettingsRepository(val dataSource: PreferencesDataSource) {

    /**
     * Because this is a getter, every read asks the data source for its flow again.
     */
    val applicationPreferences: Flow<ActionHolder> get() = dataSource.preferencesFlow

    val playerPreferences: Flow<PlayerPreferences> get() = dataSource.playerPreferencesFlow

    suspend fun updateApplicationPreferences(transform: suspend (ActionHolder) -> ActionHolder) =
        dataSource.updateApplicationPreferences(transform)

    suspend fun updatePlayerPreferences(transform: suspend (PlayerPreferences) -> PlayerPreferences) =
        dataSource.updatePlayerPreferences(transform)

    /**
     * Subtitle settings are fields of PlayerPreferences, so they go through the same
     * player-preferences write.
     */
    suspend fun updateSubtitlePreferences(transform: suspend (PlayerPreferences) -> PlayerPreferences) =
        dataSource.updatePlayerPreferences(transform)
}
