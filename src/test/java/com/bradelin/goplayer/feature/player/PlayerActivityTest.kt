/*
 * Drives PlayerActivity under Robolectric against the app's real database. Each test first stores
 * a video row through the DAO, then opens the player on that row's content uri and waits until the
 * player holds one media item. The tests then check the saved position and speed on open, the
 * speed panel's steps and limits, what is written back on leaving, and the subtitle picker intent.
 * The store step must run before opening, because the app's start sync can remove rows that
 * MediaStore does not list.
 */
package com.bradelin.goplayer.feature.player

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.R
import entities.MediumEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    /**
     * The cast to NextPlayerApplication is needed to reach appComponent and the same database the
     * activity reads.
     */
    private val app = RuntimeEnvironment.getApplication() as NextPlayerApplication
    private val dao = app.appComponent.provideDatabase().mediaDao()
    private val uri = "content://media/external/video/media/7"

    /**
     * Every row shares the same fixed metadata; only the uri, the saved position and the speed
     * vary between tests.
     */
    private fun video(uri: String, position: Long = 0, speed: Float? = null) =
        MediumEntity(uri, "/m/A/v.mp4", "v.mp4", "/m/A", 0, 1, 1, 1, 60_000, 7, playbackPosition = position, playbackSpeed = speed)

    /** Stores the video; first waits out the app's start sync, which drops rows MediaStore lacks. */
    private fun store(position: Long, speed: Float?) = runBlocking {
        // The sentinel row is not known to MediaStore, so its removal shows the start sync has
        // run. If it is never removed, the wait gives up after 3000 ms and the test goes on.
        dao.upsertAll(listOf(video("sentinel")))
        withTimeoutOrNull(3000) { dao.getAll().first { rows -> rows.none { it.uri == "sentinel" } } }
        dao.upsertAll(listOf(video(uri, position, speed)))
    }

    /** Opens the player as the picker does, and waits until it has loaded the video. */
    private fun open() = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java).setData(Uri.parse(uri)))
        .setup().also { controller -> until<Boolean> { controller.get().player.mediaItemCount == 1 } }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so it waits about
     * five seconds before failing.
     */
    private fun <T> until(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // A null result, or a Boolean false, counts as not yet, so the same helper serves both
            // value lookups and yes/no conditions.
            value()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun opensAtSavedPositionAndSpeed() {
        store(42_000, 1.5f)
        val player = open().get().player
        assertEquals(42_000L, player.currentPosition)
        assertEquals(1.5f, player.playbackParameters.speed)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun speedButtonsStepAndStopAtLimits() {
        store(0, null)
        val activity = open().get()
        val panel = activity.speedBinding
        panel.plusSpeed.performClick()
        // Each plus step adds 0.1, so one click takes the speed from 1.0 to 1.1.
        assertEquals(1.1f, activity.player.playbackParameters.speed)
        repeat(40) { panel.plusSpeed.performClick() }
        // Forty more steps would reach 5.1 without a limit, so 4.0 shows the upper clamp.
        assertEquals(4.0f, activity.player.playbackParameters.speed)
        repeat(40) { panel.minusSpeed.performClick() }
        // Forty steps down from 4.0 would pass 0.0, so 0.2 shows the lower clamp.
        assertEquals(0.2f, activity.player.playbackParameters.speed)
        panel.resetSpeed.performClick()
        assertEquals(1.0f, activity.player.playbackParameters.speed)
    }

    @Test
    fun leavingStoresPositionAndSpeed() {
        store(0, null)
        val controller = open()
        controller.get().speedBinding.plusSpeed.performClick()
        controller.get().player.seekTo(9_000)
        // Pausing and then stopping the activity is what should trigger the write-back of position
        // and speed.
        controller.pause().stop()
        // The write happens off the main thread, so the DAO is polled until the row shows the
        // 9_000 ms position.
        val saved = until { runBlocking { dao.findById(uri) }?.takeIf { it.playbackPosition == 9_000L } }
        assertEquals(1.1f, saved.playbackSpeed)
        assertTrue(saved.lastPlayedTime != null)
    }

    @Test
    fun addSubtitleOpensTheSubtitleFilePicker() {
        store(0, null)
        val activity = open().get()
        activity.findViewById<View>(R.id.add_subtitle_button)!!.performClick()
        // The picker is started for a result, so it is read from the for-result queue rather than
        // from plain starts.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, intent.action)
        assertTrue("application/x-subrip" in intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!)
    }
}
