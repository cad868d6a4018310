/*
 * Robolectric tests of CrashHandler. Each test swaps the default uncaught-exception handler for
 * one that records throwables, then installs CrashHandler. It then crashes named threads and
 * inspects both the records handed on and the files in CrashLogJava under StorageDirs.crashDir.
 * The checks are that a JSON record is written, that a crash within 20 seconds of the previous one
 * is only handed on, and that reinstalling uploads the earlier file and deletes it.
 */
package app.crash

import android.os.SystemClock
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import upload.Uploader
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashReportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Saved when the test instance is built, so that end() can restore the real handler after each
     * test.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()
    private val handedOn = CopyOnWriteArrayList<Throwable>()
    private val crashFiles get() = File(StorageDirs.crashDir(app), "CrashLogJava").listFiles().orEmpty()

    @Before
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        CrashHandler.install(app)
        // Robolectric's uptime starts near 0, and the 20 s window counts from there.
        SystemClock.sleep(30_000)
    }

    @After
    fun end() = Thread.setDefaultUncaughtExceptionHandler(previous)

    /**
     * join waits until the thread has died and its uncaught-exception handling has run, before the
     * assertions read the files.
     */
    private fun crashOn(threadName: String, message: String) =
        Thread({ throw IllegalStateException(message) }, threadName).run { start(); join() }

    @Test
    fun crashIsWrittenAndHandedOn() {
        crashOn("worker", "boom")
        val record = JSONObject(crashFiles.single().readText())
        assertEquals("worker", record.getString("crash_thread_name"))
        assertTrue(record.getString("data").contains("IllegalStateException: boom\n\tat app.crash.CrashReportTest"))
        assertEquals(listOf("boom"), handedOn.map { it.message })
    }

    @Test
    fun crashWithin20sIsOnlyHandedOn() {
        crashOn("worker", "first")
        // Ten seconds after the first crash is still inside the 20 s window, so the second crash
        // must not add a file.
        SystemClock.sleep(10_000)
        crashOn("worker", "second")
        assertEquals(1, crashFiles.size)
        assertEquals(listOf("first", "second"), handedOn.map { it.message })
    }

    @Test
    fun nextLaunchSendsEarlierCrashAndDeletesIt() {
        crashOn("worker", "boom")
        Uploader.received.clear()
        // The second install plays the role of the next launch and should send the earlier file,
        // found in Uploader.received, and remove it.
        CrashHandler.install(app)
        assertEquals(0, crashFiles.size)
        assertTrue(Uploader.received.single().contains("IllegalStateException: boom"))
    }
}
