package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Player screen orientation. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.ScreenOrientation")
enum class ScreenOrientation { AUTOMATIC, LANDSCAPE, LANDSCAPE_REVERSE, LANDSCAPE_AUTO, PORTRAIT, VIDEO_ORIENTATION }
