package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * The language passes unchanged to preferredAudioLanguageAction; this function applies no validation.
 */
suspend fun PreferredAudioLanguageJob(viewModel: AudioPreferencesViewModel, language: String) {
    // Nothing catches a failing write; it reaches the caller.
    viewModel.actions.execute(preferredAudioLanguageAction(language))
}
