package app.ui

import app.icons.SettingsIcons as Icons

/** The Settings cards' icons, one per card (the names are the cards' old ones). */
object SettingsIcons {
    /** Appearance. */
    val country = Icons.palette
    /** Media library. */
    val bluetooth = Icons.localMovies
    /** Player. */
    val text = Icons.playCircle
    /** Decoder. */
    val notify = Icons.developerBoard
    /** Audio. */
    val sound = Icons.audiotrack
    /** Subtitle. */
    val privacy = Icons.subtitles
    /** About. */
    val sync = Icons.info
}
