/*
 * Reads the device's video collection from MediaStore into MediaFile records and keeps the stored
 * library in step with it. startObserving launches one long-lived collection in applicationScope.
 * A content observer and an initial query feed lists of files into it. Each distinct list is saved
 * and pruned by StaleMediaCleanup, then its URIs go to MediaInfoSynchronizer. queryMediaFiles does
 * the cursor read and drops entries whose path no longer exists on disk.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.db.upsert.MediaDao
import app.db.upsert.MediaDatabase
import app.model.MediaFile
import app.util.videoCollectionUri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.File

class MediaRepository(
    val mediaDao: MediaDao,
    val database: MediaDatabase,
    val applicationScope: CoroutineScope,
    val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Set by the first startObserving call and never cleared here, so it is what blocks a second
     * collection.
     */
    private var job: Job? = null
    companion object {
        /**
         * Columns read by queryMediaFiles; each is looked up by name there, so their order in this
         * array does not matter.
         */
        val PROJECTION = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED
        )
    }

    fun startObserving() {
        // Any assigned job, running or finished, makes later calls return without starting a
        // second observer.
        job?.takeIf { true }?.let {
            return
        }
        // conflate keeps only the newest pending list while an earlier one is still being
        // processed, and flowOn runs the query and observer registration on dispatcher while
        // onEach stays in applicationScope's context.
        job = applicationScope.launch {
            // Queries on start and on every MediaStore change; distinctUntilChanged compares whole
            // lists, so an identical result would not be cleaned up twice.
            callbackFlow {
                // The observer gets this producer scope; awaitClose holds the flow open until
                // collection is cancelled, then unregisters it.
                val observer = MediaChangeObserver(this, this@MediaRepository)
                context.contentResolver.registerContentObserver(videoCollectionUri(), true, observer)
                trySend(queryMediaFiles())
                awaitClose { context.contentResolver.unregisterContentObserver(observer) }
            }.conflate()
                .flowOn(dispatcher)
                .distinctUntilChanged()
                .onEach { files ->
                    coroutineScope {
                        // coroutineScope waits for the Job that run launches for onMediaSynced, so
                        // the info sync starts only after the database is saved, pruned and
                        // reported.
                        StaleMediaCleanup(this@MediaRepository, files).run(this)
                    }
                    MediaInfoSynchronizer(mediaDao, context).sync(files.map { it.uri })
                }
                .collect()
        }
    }

    fun queryMediaFiles(): ArrayList<MediaFile> {
        val mediaFiles = mutableListOf<MediaFile>()
        // A null cursor leaves the list empty; rows come sorted by display name ascending.
        context.contentResolver.query(
            videoCollectionUri(),
            PROJECTION,
            null,
            null,
            "${MediaStore.Video.Media.DISPLAY_NAME} ASC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
            val durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
            val widthColumn = cursor.getColumnIndex(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT)
            val sizeColumn = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
            val dateModifiedColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val path = cursor.getString(dataColumn)
                val duration = cursor.getLong(durationColumn)
                // The item URI is the collection URI with the row id appended, e.g. id 42 gives a
                // URI ending in /42.
                val contentUri = ContentUris.withAppendedId(
                    videoCollectionUri(),
                    id
                )
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val size = cursor.getLong(sizeColumn)
                val dateModified = cursor.getLong(dateModifiedColumn)

                val mediaFile = MediaFile(
                    id = id,
                    uri = contentUri,
                    size = size,
                    width = width,
                    height = height,
                    path = path,
                    duration = duration,
                    dateModified = dateModified
                )
                mediaFiles.add(mediaFile)
            }
        }
        // Keep only entries whose file still exists on disk
        return mediaFiles.filterTo(ArrayList()) {
            File(it.path).exists()
        }
    }
}
