/*
 * When invoked, passes a ToggleAutoPipTransform with fixed arguments to the view model's
 * preferences repository as a player preferences update; scope unused.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleAutoPipUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleAutoPipTransform(2, null))
    }
}
