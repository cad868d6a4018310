package app.media

import android.content.Context
import app.db.upsert.MediaDao

/**
 * Syncs the stream info and thumbnail of single videos into the media database (the tree also
 * calls it `MediaInfoSynchronizer`); the per-video work is `DispatchingCollector.syncMediaInfo`.
 */
class MediaSource(val mediumDao: MediaDao, val context: Context)
