package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Player video zoom. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.VideoZoom")
enum class VideoZoom { BEST_FIT, STRETCH, CROP, HUNDRED_PERCENT }
