package settings.audio.coroutines

import preferences.PlayerPreferences
import preferences.SettingsRepository

/** Runs the audio screen's writes on the player preferences. */
class PreferenceActions(private val repository: SettingsRepository) {
    suspend fun execute(transform: suspend (PlayerPreferences) -> PlayerPreferences) =
        repository.updatePlayerPreferences(transform)
}

fun collectAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(requireAudioFocus = !it.requireAudioFocus) }

fun resetAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(pauseOnHeadsetDisconnect = !it.pauseOnHeadsetDisconnect) }

fun restoreAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(showSystemVolumePanel = !it.showSystemVolumePanel) }

fun saveAction(arity: Int): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(volumeBoost = !it.volumeBoost) }

/** Sets the preferred audio language. */
fun namedAction(key: String): suspend (PlayerPreferences) -> PlayerPreferences =
    { it.copy(preferredAudioLanguage = key) }
