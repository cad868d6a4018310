package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether playback resumes at the saved position. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.Resume")
enum class Resume { YES, NO }
