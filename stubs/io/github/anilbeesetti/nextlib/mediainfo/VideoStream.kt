// Stand-in for nextlib's media-info library (see MediaInfoBuilder): a video stream.
package io.github.anilbeesetti.nextlib.mediainfo

class VideoStream(
    val index: Int,
    val title: String?,
    val codecName: String,
    val language: String?,
    val disposition: Int,
    val bitRate: Long,
    val frameRate: Float,
    val width: Int,
    val height: Int,
    val rotation: Int,
)
