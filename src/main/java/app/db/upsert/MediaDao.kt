/*
 * Declares the media store's operations: suspend lookups by uri, upserts for media rows and for
 * each stream kind, a Flow of all media, and deletion by a list of uris.
 */
package app.db.upsert

import entities.AudioStreamEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import kotlinx.coroutines.flow.Flow
import relation.MediaWithDetails

/** The media DAO; Room's implementation is [MediaDaoImpl]. */
interface MediaDao {

    /**
     * MediaDaoImpl matches this argument against the uri column and returns null when no row
     * matches.
     */
    suspend fun findById(uri: String): MediumEntity?

    suspend fun findByUri(uri: String): MediaWithDetails?

    suspend fun upsertAll(media: List<MediumEntity>)

    suspend fun upsertMedium(medium: MediumEntity)

    suspend fun upsertVideoStreamInfo(videoStream: VideoStreamEntity)

    suspend fun upsertAudioStreamInfo(audioStream: AudioStreamEntity)

    suspend fun upsertSubtitleStreamInfo(subtitleStream: SubtitleStreamEntity)

    fun getAll(): Flow<List<MediumEntity>>

    /**
     * MediaDaoImpl deletes every row whose uri is in the list, using one placeholder per uri.
     */
    suspend fun delete(uris: List<String>)
}
