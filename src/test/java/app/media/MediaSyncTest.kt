/*
 * Robolectric test of MediaRepository syncing MediaStore rows into a Room database. VideoProvider,
 * registered under the "media" authority, answers queries with whatever rows the test puts in it.
 * The test writes real files, starts observing and waits on the DAO flows. It checks three things:
 * the first scan fills the media and directory tables, a row removed from the provider is dropped
 * after a change notification, and a video moved to another folder keeps its row with the new path
 * and parent.
 */
package app.media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Video.Media
import androidx.room.Room
import app.db.upsert.MediaDatabase
import app.util.videoCollectionUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaSyncTest {

    /** The test's MediaStore: lists the videos in [rows] (id, path). */
    class VideoProvider : ContentProvider() {
        /**
         * The test changes this list between change notifications, and each query reads its
         * current contents.
         */
        val rows = mutableListOf<Pair<Long, String>>()
        override fun onCreate() = true
        /**
         * Each row is built column by column from the requested projection. The id and path come
         * from rows, duration is 60000 and size is 1024, and any other column gets 720.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                rows.forEach { (id, path) ->
                    addRow(projection!!.map {
                        when (it) {
                            Media._ID -> id
                            Media.DATA -> path
                            Media.DURATION -> 60_000L
                            Media.SIZE -> 1024L
                            else -> 720
                        }
                    })
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun scanFillsMediaAndDirectoriesAndDropsRemovedVideo() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // MediaStore URIs use the "media" authority, so content-resolver queries for them reach
        // this provider.
        val provider = Robolectric.setupContentProvider(VideoProvider::class.java, "media")
        val folder = File(context.cacheDir, "Movies").apply { mkdirs() }
        // Gives ids 1 and 2 to a.mp4 and b.mp4, each written with one byte so that the file exists
        // on disk.
        listOf("a.mp4", "b.mp4").forEachIndexed { i, name ->
            provider.rows.add(i + 1L to File(folder, name).apply { writeText("x") }.path)
        }
        val db = Room.inMemoryDatabaseBuilder(context, MediaDatabase::class.java).build()
        // With a SupervisorJob, a failing child does not cancel the others; the scope is cancelled
        // at the end of the test.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        MediaRepository(db.mediaDao(), db, scope, context, Dispatchers.IO).startObserving()
        // Each first {} suspends until the flow emits a matching list, so the timeout bounds all
        // the waits together at 10 seconds.
        withTimeout(10_000) {
            db.mediaDao().getAll().first { it.size == 2 }
            val directories = db.directoryDao().getAll().first { it.isNotEmpty() }
            assertEquals(listOf(folder.path), directories.map { it.path })

            // Removes id 1 and notifies the video collection URI; the wait below expects only
            // b.mp4 to remain.
            provider.rows.removeAt(0)
            context.contentResolver.notifyChange(videoCollectionUri(), null)
            val media = db.mediaDao().getAll().first { it.size == 1 }
            assertEquals(File(folder, "b.mp4").path, media.single().path)

            // The same video moved to another folder keeps its row, which follows it there.
            val moved = File(context.cacheDir, "Clips/c.mp4").apply { parentFile!!.mkdirs() }
            File(folder, "b.mp4").renameTo(moved)
            // Keeps id 2 but gives the new path, so the same video reappears in the Clips folder.
            provider.rows[0] = 2L to moved.path
            context.contentResolver.notifyChange(videoCollectionUri(), null)
            val row = db.mediaDao().getAll().first { it.single().filename == "c.mp4" }.single()
            assertEquals(listOf(moved.path, moved.parent), listOf(row.path, row.parentPath))
        }
        // The scope is cancelled before the database is closed, so the observers stop before their
        // database goes away.
        scope.cancel()
        db.close()
    }
}
