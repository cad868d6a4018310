package app.model

import android.net.Uri

/** The saved playback state of one video. */
data class PlaybackState(
    val uri: String,
    val position: Long,
    val audioTrackIndex: Int?,
    val subtitleTrackIndex: Int?,
    val playbackSpeed: Float?,
    val externalSubs: List<Uri>,
)
