package app.model

import android.net.Uri

/** One video row of the MediaStore, as the media sync reads it. */
data class MediaFile(
    val id: Long,
    val uri: Uri,
    val size: Long,
    val width: Int,
    val height: Int,
    val path: String,
    val duration: Long,
    val dateModified: Long,
)
