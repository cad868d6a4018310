package app.media

import android.net.Uri
import androidx.room.util.performSuspending
import app.db.upsert.MediaDao
import app.db.upsert.MediaDaoImpl
import app.db.upsert.MediaInsertRequest
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class MediaInsertJob(
    private val owner: AppHelper,
    private val path: String,
    private val length: Long,
    private val width: Int?,
    private val height: Int?,
    private val frameRate: Float?,
    private val uris: List<Uri>
) {
    suspend operator fun invoke() {
        val dao = owner.context as MediaDao
        // Each URI is URL-encoded before joining, so a comma inside a URI becomes %2C and
        // loadFolderInfo can split on ',' without breaking a URI apart.
        val encoded = uris.joinToString(",") {
            URLEncoder.encode(it.toString(), StandardCharsets.UTF_8.toString())
        }
        val now = System.currentTimeMillis()
        performSuspending(
            (dao as MediaDaoImpl).db,
            false,
            true,
            MediaInsertRequest(length, width, height, frameRate, encoded, now, path)
        )
    }
}
