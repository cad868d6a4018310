// Stand-in for nextlib's media-info library (see MediaInfoBuilder): a subtitle stream.
package io.github.anilbeesetti.nextlib.mediainfo

class SubtitleStream(
    val index: Int,
    val title: String?,
    val codecName: String,
    val language: String?,
    val disposition: Int,
)
