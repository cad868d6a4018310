package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A job that stores a slider value as the default speed; the slider's 0.25 to 4 range is its only
 * bound.
 */
class DefaultPlaybackSpeedUpdate(
    val viewModel: PlayerPreferencesViewModel,
    val speed: Float
) : suspend (CoroutineScope) -> Unit {
    /**
     * speed goes to the repository as given, with no clamping or range check here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(DefaultPlaybackSpeedTransform(speed, null))
    }
}
