/*
 * When invoked, sends a ToggleUseSwipeControlsTransform with fixed arguments through the view
 * model's repository to update player preferences; the scope is unused.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleUseSwipeControlsUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleUseSwipeControlsTransform(2, null))
    }
}
