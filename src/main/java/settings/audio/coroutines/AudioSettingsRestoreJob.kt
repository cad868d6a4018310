package settings.audio.coroutines

import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel

/**
 * Suspends until viewModel.actions has executed the restore action for argument 2.
 */
suspend fun AudioSettingsRestoreJob(viewModel: AudioPreferencesViewModel) {
    viewModel.actions.execute(restoreAction(2))
}
