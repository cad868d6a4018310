package app.audio

/** The audio screen's dialog: the preferred audio language. */
object AudioDialog

/** What the audio screen shows besides the preferences: the open dialog, if any. */
data class AudioPreferencesUiState(val showDialog: AudioDialog? = null)
