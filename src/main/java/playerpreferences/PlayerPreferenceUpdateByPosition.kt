package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerPreferenceUpdateByPosition(
    val viewModel: PlayerPreferencesViewModel,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * position is forwarded unchecked; no range is enforced in this class before the write.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(PositionPreferenceTransform(position, null))
    }
}
