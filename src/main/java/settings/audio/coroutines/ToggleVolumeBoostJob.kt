package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends until the volume-boost toggle built with argument 2 has executed.
 */
suspend fun ToggleVolumeBoostJob(viewModel: AudioPreferencesViewModel) {
    // The flip reads the stored value at write time, so two calls cancel out.
    viewModel.actions.execute(toggleVolumeBoostAction(2))
}
