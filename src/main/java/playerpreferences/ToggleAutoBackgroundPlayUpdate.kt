/*
 * Suspend action that has the view model's preferences repository apply a
 * ToggleAutoBackgroundPlayTransform with fixed arguments to player preferences; the scope is
 * ignored.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleAutoBackgroundPlayUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleAutoBackgroundPlayTransform(2, null))
    }
}
