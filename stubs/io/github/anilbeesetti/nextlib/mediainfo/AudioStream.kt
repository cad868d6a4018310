// Stand-in for nextlib's media-info library (see MediaInfoBuilder): an audio stream.
package io.github.anilbeesetti.nextlib.mediainfo

class AudioStream(
    val index: Int,
    val title: String?,
    val codecName: String,
    val language: String?,
    val disposition: Int,
    val bitRate: Long,
    val sampleFormat: String?,
    val sampleRate: Int,
    val channels: Int,
    val channelLayout: String?,
)
