/*
 * Robolectric test that a synced video gets stream details and a thumbnail. It reuses
 * MediaSyncTest.VideoProvider for one file. ShadowMediaExtractor tracks and
 * ShadowMediaMetadataRetriever metadata and a frame are registered for the video's content URI.
 * The test then starts MediaRepository and polls the DAO until subtitle streams appear. Finally it
 * checks stream indices, languages, video size, bit rate, frame rate, stored format, and a 320×240
 * thumbnail in cacheDir/thumbnails.
 */
package app.mediasync

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.room.Room
import app.db.upsert.MediaDatabase
import app.media.MediaRepository
import app.media.MediaSyncTest
import app.util.videoCollectionUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaInfoSyncTest {

    @Test
    fun syncedVideoGetsStreamRowsAndThumbnail() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val provider = Robolectric.setupContentProvider(MediaSyncTest.VideoProvider::class.java, "media")
        val file = File(context.cacheDir, "Movies/clip.mp4").apply { parentFile!!.mkdirs(); writeText("x") }
        provider.rows.add(1L to file.path)
        // The content URI for id 1 is the key the shadows are registered under and the value the
        // DAO is searched by.
        val uri = ContentUris.withAppendedId(videoCollectionUri(), 1L)
        // Robolectric's MediaExtractor and MediaMetadataRetriever don't parse files: they answer
        // with the tracks, metadata and frames registered for the uri.
        val video = MediaFormat.createVideoFormat("video/avc", 320, 240).apply {
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            setInteger(MediaFormat.KEY_BIT_RATE, 500_000)
        }
        val audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44_100, 2).apply {
            setString(MediaFormat.KEY_LANGUAGE, "eng")
        }
        val subtitle = MediaFormat.createSubtitleFormat("text/vtt", "fra")
        // Tracks are registered in list order, so video, audio and subtitle get indices 0, 1 and
        // 2, which is what the assertions expect.
        listOf(video, audio, subtitle).forEach {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri, null), it, ByteArray(0))
        }
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4"
        )
        // The frame at time 0 is a 320×240 bitmap, which is the size later read back from the
        // saved thumbnail.
        ShadowMediaMetadataRetriever.addFrame(context, uri, 0L, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888))

        val db = Room.inMemoryDatabaseBuilder(context, MediaDatabase::class.java).build()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        MediaRepository(db.mediaDao(), db, scope, context, Dispatchers.IO).startObserving()
        val details = withTimeout(10_000) {
            var found = db.mediaDao().findByUri(uri.toString())
            // Polls every 50 ms until subtitle streams are stored, which serves as the sign that
            // stream details were written; withTimeout stops the wait after 10 seconds.
            while (found?.subtitleStreams.isNullOrEmpty()) {
                delay(50)
                found = db.mediaDao().findByUri(uri.toString())
            }
            found!!
        }
        val videoStream = details.videoStream!!
        // listOf compares with equals, so the bit rate must be stored as a Long and the frame rate
        // as a Float for these values to match.
        assertEquals(listOf(0, 320, 240, 500_000L, 30f), listOf(videoStream.streamIndex, videoStream.width, videoStream.height, videoStream.bitRate, videoStream.frameRate))
        assertEquals(listOf(1 to "eng"), details.audioStreams.map { it.streamIndex to it.language })
        assertEquals(listOf(2 to "fra"), details.subtitleStreams.map { it.streamIndex to it.language })
        assertEquals("video/mp4", details.medium.format)
        val thumbnail = File(details.medium.thumbnailPath!!)
        assertTrue(thumbnail.parentFile == File(context.cacheDir, "thumbnails") && thumbnail.length() > 0)
        // inJustDecodeBounds makes decodeFile fill in only outWidth and outHeight without decoding
        // pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(thumbnail.path, bounds)
        assertEquals(320 to 240, bounds.outWidth to bounds.outHeight)
        scope.cancel()
        db.close()
    }
}
