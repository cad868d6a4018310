package com.bradelin.goplayer

import android.app.Activity
import api.ApiSettings
import backend.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: the host's part only. Starts the stand-in backend, then the activity that the
 * manifest's launcher intent resolves to, follows the activities the app starts, and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Frames are paused before any activity exists, so every window built later draws only as
        // the clock moves.
        Screen.pauseFrames()
        val backend = StandInBackend.start(0)
        // The base URL is set before the launcher activity starts, so the app's first requests go
        // to this backend.
        ApiSettings.baseUrl = backend.baseUrl
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            var activity: Activity = Robolectric.buildActivity(type, launch).setup().get()
            Screen.settle()
            // Ends when the activity on screen asked to start no other activity.
            while (true) {
                println("== ${activity.javaClass.name}")
                Screen.texts().forEach { println("  $it") }
                activity = Screen.followStart(activity) ?: break
            }
        } finally {
            // Stopped even when a step throws, so the backend never outlives the test.
            backend.stop()
        }
    }
}
