package app.common

/** The appearance screen's dialog: the theme choice. */
object AppearanceDialog

/** What the appearance screen shows besides the preferences: the open dialog, if any. */
data class AppearancePreferencesUiState(val showDialog: AppearanceDialog? = null)
