/*
 * Holds a view model and a chosen gesture and, when invoked as a suspend action, stores that
 * gesture in player preferences via the repository; the scope is unused.
 */
package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope
import prefs.DoubleTapGesture

class DoubleTapGestureUpdate(
    val viewModel: PlayerPreferencesViewModel,
    val gesture: DoubleTapGesture
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(DoubleTapGestureTransform(gesture, null))
    }
}
