package prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Dark theme: follow the system, off or on. */
@Serializable
@SerialName("com.bradelin.goplayer.core.model.ThemeConfig")
enum class ThemeConfig { SYSTEM, OFF, ON }
