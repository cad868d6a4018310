/*
 * Suspending update that hands a ToggleAutoplayTransform, built from fixed arguments, to the
 * repository's player preferences update; the scope goes unused.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class ToggleAutoplayUpdate(val viewModel: PlayerPreferencesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(ToggleAutoplayTransform(2, null))
    }
}
