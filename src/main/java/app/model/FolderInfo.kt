package app.model

import android.net.Uri

/**
 * The saved playback state of one video (the tree's names): name = its uri, length = position,
 * width/height = audio/subtitle track, frameRate = speed, uris = external subtitles.
 */
data class FolderInfo(
    val name: String,
    val length: Long,
    val width: Int?,
    val height: Int?,
    val frameRate: Float?,
    val uris: List<Uri>,
)
