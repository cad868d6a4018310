package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Sort direction of the video and folder lists. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.SortOrder")
enum class SortOrder { ASCENDING, DESCENDING }
