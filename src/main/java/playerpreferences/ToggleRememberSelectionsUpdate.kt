/*
 * When invoked, sends a ToggleRememberSelectionsTransform with fixed arguments through the view
 * model's repository to update player preferences; the scope is unused.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleRememberSelectionsUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleRememberSelectionsTransform(2, null))
    }
}
