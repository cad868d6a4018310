package app.media

import android.content.Context
import android.net.Uri
import app.db.upsert.MediaDao
import app.mediasync.DispatchingCollector
import kotlinx.coroutines.flow.asFlow

/**
 * Syncs the stream info and thumbnail of single videos into the media database; the per-video
 * work is `DispatchingCollector.syncMediaInfo`.
 */
class MediaInfoSynchronizer(val mediumDao: MediaDao, val context: Context) {

    /** Runs the media-info sync for each synced video; videos that have a thumbnail file are skipped. */
    suspend fun sync(uris: List<Uri>) {
        // One DispatchingCollector receives every URI in list order, so videos are synced one
        // after another. An empty list syncs nothing.
        uris.asFlow().collect(DispatchingCollector(this, null, 6))
    }
}
