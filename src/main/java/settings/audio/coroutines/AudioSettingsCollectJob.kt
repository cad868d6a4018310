package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends the caller until viewModel.actions finishes executing the collect action.
 */
suspend fun AudioSettingsCollectJob(viewModel: AudioPreferencesViewModel) {
    viewModel.actions.execute(collectAction(2))
}
