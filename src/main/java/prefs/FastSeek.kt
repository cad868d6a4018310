package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Fast seek while dragging: automatic, on or off. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.FastSeek")
enum class FastSeek { AUTO, ENABLE, DISABLE }
