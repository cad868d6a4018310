package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Runs the reset action through viewModel.actions; returns only after execute completes.
 */
suspend fun AudioSettingsResetJob(viewModel: AudioPreferencesViewModel) {
    viewModel.actions.execute(resetAction(2))
}
