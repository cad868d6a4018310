/*
 * Builds the audio screen's preference transforms and runs them through the settings repository.
 * Each factory returns a suspend function that copies PlayerPreferences with one field flipped or
 * set. PreferenceActions.execute passes that function to updatePlayerPreferences.
 */
package settings.audio.coroutines

import preferences.PlayerPreferences
import preferences.SettingsRepository

/** Runs the audio screen's writes on the player preferences. */
class PreferenceActions(private val repository: SettingsRepository) {
    /**
     * Passes the transform to updatePlayerPreferences and returns whatever that call returns.
     */
    suspend fun execute(transform: suspend (PlayerPreferences) -> PlayerPreferences) =
        repository.updatePlayerPreferences(transform)
}

/**
 * Flipping means applying the transform twice restores the start value, for example true to false
 * and back to true.
 */
fun toggleRequireAudioFocusAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(requireAudioFocus = !it.requireAudioFocus) }

fun togglePauseOnHeadsetDisconnectAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(pauseOnHeadsetDisconnect = !it.pauseOnHeadsetDisconnect) }

fun toggleShowSystemVolumePanelAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(showSystemVolumePanel = !it.showSystemVolumePanel) }

fun toggleVolumeBoostAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(volumeBoost = !it.volumeBoost) }

/** Sets the preferred audio language. */
fun preferredAudioLanguageAction(language: String): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(preferredAudioLanguage = language) }
