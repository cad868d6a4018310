package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sort key of the video and folder lists. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.SortBy")
enum class SortBy { TITLE, LENGTH, PATH, SIZE, DATE }
