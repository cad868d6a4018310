package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A job that stores the slider value, rounded to whole seconds, as the seek increment.
 */
class SeekIncrementUpdate(
    val viewModel: PlayerPreferencesViewModel,
    val seconds: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * seconds is forwarded unchecked; no range is enforced in this class before the write.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(SeekIncrementTransform(seconds, null))
    }
}
