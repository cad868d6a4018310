package app.ui

import app.icons.SettingsIcons as Icons

/** The Settings cards' icons, one per card. */
object SettingsIcons {
    /** Appearance. */
    val appearance = Icons.palette
    /** Media library. */
    val mediaLibrary = Icons.localMovies
    /** Player. */
    val player = Icons.playCircle
    /** Decoder. */
    val decoder = Icons.developerBoard
    /** Audio. */
    val audio = Icons.audiotrack
    /** Subtitle. */
    val subtitle = Icons.subtitles
    /** About. */
    val about = Icons.info
}
