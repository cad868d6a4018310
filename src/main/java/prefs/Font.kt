package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Subtitle font. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.Font")
enum class Font { DEFAULT, MONOSPACE, SANS_SERIF, SERIF }
