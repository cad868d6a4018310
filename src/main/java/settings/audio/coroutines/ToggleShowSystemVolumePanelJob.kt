package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends until viewModel.actions has executed the system-volume-panel toggle for argument 2.
 */
suspend fun ToggleShowSystemVolumePanelJob(viewModel: AudioPreferencesViewModel) {
    // The flip reads the stored value at write time, so two calls cancel out.
    viewModel.actions.execute(toggleShowSystemVolumePanelAction(2))
}
