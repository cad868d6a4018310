package settings

/** The Settings list's entries, in display order; each opens its preferences screen. */
enum class SettingsItem { APPEARANCE, MEDIA_LIBRARY, PLAYER, DECODER, AUDIO, SUBTITLE, ABOUT }
