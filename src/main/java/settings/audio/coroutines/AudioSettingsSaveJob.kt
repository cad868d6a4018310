package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends until the save action built with argument 2 has executed.
 */
suspend fun AudioSettingsSaveJob(viewModel: AudioPreferencesViewModel) {
    viewModel.actions.execute(saveAction(2))
}
