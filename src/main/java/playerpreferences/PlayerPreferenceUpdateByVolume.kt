package playerpreferences

import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerPreferenceUpdateByVolume(
    val viewModel: PlayerPreferencesViewModel,
    val volume: Float
) : suspend (CoroutineScope) -> Unit {
    /**
     * volume goes to the repository as given, with no clamping or range check here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.updatePlayerPreferences(VolumePreferenceTransform(volume, null))
    }
}
