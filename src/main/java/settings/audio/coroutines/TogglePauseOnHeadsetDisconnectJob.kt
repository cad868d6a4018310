package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Runs the pause-on-headset-disconnect toggle through viewModel.actions; returns only after execute completes.
 */
suspend fun TogglePauseOnHeadsetDisconnectJob(viewModel: AudioPreferencesViewModel) {
    // The flip reads the stored value at write time, so two quick calls cancel out.
    viewModel.actions.execute(togglePauseOnHeadsetDisconnectAction(2))
}
