package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * The key passes unchanged to namedAction; this function applies no validation.
 */
suspend fun AudioSettingsNamedJob(viewModel: AudioPreferencesViewModel, key: String) {
    viewModel.actions.execute(namedAction(key))
}
