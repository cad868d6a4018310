package app.media

import android.net.Uri
import androidx.room.util.performSuspending
import app.db.upsert.MediaDao
import app.db.upsert.MediaDaoImpl
import app.db.upsert.SavePlaybackStateQuery
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Writes one video's position, chosen tracks, speed and external subtitle list, stamped with the
 * current time, through SavePlaybackStateQuery.
 */
class SavePlaybackStateJob(
    private val owner: AppHelper,
    private val uri: String,
    private val position: Long,
    private val audioTrackIndex: Int?,
    private val subtitleTrackIndex: Int?,
    private val playbackSpeed: Float?,
    private val externalSubs: List<Uri>
) {
    suspend operator fun invoke() {
        val dao = owner.context as MediaDao
        // Each URI is URL-encoded before joining, so a comma inside a URI becomes %2C and
        // loadPlaybackState can split on ',' without breaking a URI apart.
        val encoded = externalSubs.joinToString(",") {
            // UTF-8 encoding. An empty subtitle list joins to an empty string.
            URLEncoder.encode(it.toString(), StandardCharsets.UTF_8.toString())
        }
        val now = System.currentTimeMillis()
        // Runs as a write, not read-only, inside a transaction.
        performSuspending(
            (dao as MediaDaoImpl).db,
            false,
            true,
            SavePlaybackStateQuery(position, audioTrackIndex, subtitleTrackIndex, playbackSpeed, encoded, now, uri)
        )
    }
}
