package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends the caller until viewModel.actions finishes executing the require-audio-focus toggle.
 */
suspend fun ToggleRequireAudioFocusJob(viewModel: AudioPreferencesViewModel) {
    // The flip reads the stored value at write time, so two calls cancel out.
    viewModel.actions.execute(toggleRequireAudioFocusAction(2))
}
