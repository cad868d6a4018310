package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a double tap on the player does. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.DoubleTapGesture")
enum class DoubleTapGesture { FAST_FORWARD_AND_REWIND, BOTH, PLAY_PAUSE, NONE }
