package app.decoder

/** The decoder screen's dialog: the decoder priority. */
object DecoderDialog

/** What the decoder screen shows besides the preferences: the open dialog, if any. */
data class DecoderPreferencesUiState(val showDialog: DecoderDialog? = null)
