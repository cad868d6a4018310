/*
 * Suspend action that has the view model's preferences repository apply a
 * ToggleUseSeekControlsTransform with fixed arguments to player preferences; the scope is ignored.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleUseSeekControlsUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleUseSeekControlsTransform(2, null))
    }
}
