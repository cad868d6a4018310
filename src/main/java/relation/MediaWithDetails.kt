package relation

import entities.AudioStreamEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity

/** A media row with its stream rows (Room relation on `medium_uri`). */
data class MediaWithDetails(
    val medium: MediumEntity,
    val videoStream: VideoStreamEntity?,
    val audioStreams: List<AudioStreamEntity>,
    val subtitleStreams: List<SubtitleStreamEntity>,
) {
    /**
     * The stream rows join to the media row on this value.
     */
    val uri: String get() = medium.uri
}
