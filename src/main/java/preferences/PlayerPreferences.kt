package preferences

import kotlinx.serialization.Serializable
import prefs.DecoderPriority
import prefs.DoubleTapGesture
import prefs.FastSeek
import prefs.Font
import prefs.Resume
import prefs.ScreenOrientation
import prefs.VideoZoom

/** The player, decoder, audio and subtitle preferences. */
@Serializable
data class PlayerPreferences(
    val resume: Resume = Resume.YES,
    val rememberBrightness: Boolean = false,
    val rememberSelections: Boolean = true,
    val screenOrientation: ScreenOrientation = ScreenOrientation.VIDEO_ORIENTATION,
    val videoZoom: VideoZoom = VideoZoom.BEST_FIT,
    val doubleTapGesture: DoubleTapGesture = DoubleTapGesture.FAST_FORWARD_AND_REWIND,
    val fastSeek: FastSeek = FastSeek.AUTO,
    val seekIncrement: Int = 10,
    val defaultPlaybackSpeed: Float = 1.0f,
    val useSwipeControls: Boolean = true,
    val useSeekControls: Boolean = true,
    val useZoomControls: Boolean = true,
    val autoplay: Boolean = true,
    val autoPip: Boolean = true,
    val autoBackgroundPlay: Boolean = false,
    val decoderPriority: DecoderPriority = DecoderPriority.PREFER_DEVICE,
    val preferredAudioLanguage: String = "",
    val requireAudioFocus: Boolean = true,
    val pauseOnHeadsetDisconnect: Boolean = true,
    val showSystemVolumePanel: Boolean = true,
    val volumeBoost: Boolean = false,
    val preferredSubtitleLanguage: String = "",
    val subtitleFont: Font = Font.DEFAULT,
    val subtitleTextSize: Int = 20,
    val subtitleTextEncoding: String = "",
)
