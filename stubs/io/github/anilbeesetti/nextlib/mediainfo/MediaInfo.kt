// Stand-in for nextlib's media-info library (see MediaInfoBuilder): what a video holds.
package io.github.anilbeesetti.nextlib.mediainfo

class MediaInfo(
    val format: String?,
    val video: VideoStream?,
    val audios: List<AudioStream>,
    val subtitles: List<SubtitleStream>,
    var frameLoader: FrameLoader?,
)
