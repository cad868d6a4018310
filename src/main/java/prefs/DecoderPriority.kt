package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which decoders the player prefers. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.DecoderPriority")
enum class DecoderPriority { DEVICE_ONLY, PREFER_DEVICE, PREFER_APP }
