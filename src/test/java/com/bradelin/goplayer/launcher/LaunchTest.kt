/*
 * Checks the launch flow under Robolectric with StandInBackend. On a first run, the privacy sheet
 * must appear, and agreeing must initialise UMConfigure, store the agreement and start
 * MainActivity. A later run must skip the sheet. The last test checks that the verifier's refusal
 * shows a dialog and that AppVerifierViewModel honours the market and finish flags. Frames are
 * paused and UMConfigure.initialized is reset before each test, so the analytics check sees only
 * that test's agreement.
 */
package com.bradelin.goplayer.launcher

import android.app.AlertDialog
import android.content.Intent
import api.ApiSettings
import app.model.ConfigModel
import backend.StandInBackend
import com.bradelin.goplayer.MainActivity
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.Screen
import com.thsseek.shared.viewmodel.AppVerifierViewModel
import com.umeng.commonsdk.UMConfigure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStorage

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private lateinit var backend: StandInBackend
    private val storage get() = (RuntimeEnvironment.getApplication() as NextPlayerApplication).appComponent.preferenceStorage.get() as PreferenceStorage

    @Before
    fun startBackend() {
        Screen.pauseFrames()
        UMConfigure.initialized = false
        backend = StandInBackend.start(0)
        ApiSettings.baseUrl = backend.baseUrl
    }

    @After
    fun stopBackend() = backend.stop()

    private fun launch(): LauncherActivity = Screen.launch(LauncherActivity::class.java)

    /**
     * Waits for the launcher to start something, then consumes that start and returns its class
     * name, or null if none came in time.
     */
    private fun startedActivity(from: LauncherActivity): String? {
        Screen.settleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunShowsTheSheetAndAgreeingReachesMain() {
        val launcher = launch()
        // The sheet's text is drawn through Compose after the launch settles, so the test waits
        // for it rather than reading it once.
        assertTrue(Screen.settleUntil { Screen.texts().contains("Agree") })
        assertTrue(Screen.texts().contains("Disagree"))
        Screen.click("Agree")
        // Agreeing is what initialises the analytics SDK, under the 1012_official channel.
        assertTrue(UMConfigure.initialized)
        assertEquals("1012_official", UMConfigure.channel)
        assertEquals(MainActivity::class.java.name, startedActivity(launcher))
        assertTrue(storage.isAgreePrivacy.value)
        // After agreeing, the sheet must be gone from every window.
        assertFalse(Screen.texts().contains("Agree"))
    }

    @Test
    fun laterRunSkipsTheSheet() {
        storage.setAgreePrivacy(true)
        val launcher = launch()
        assertFalse(Screen.texts().contains("Agree"))
        assertEquals(MainActivity::class.java.name, startedActivity(launcher))
    }

    @Test
    fun verifierRefusalShowsTheMessageAndFollowsItsFlags() {
        // Building MainActivity runs the verifier request against the backend, and the settle lets
        // its answer come back.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        // The stand-in refuses with a message to show, and neither market nor finish.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The refusal does not ask to finish, so dismissing the dialog leaves the activity
        // running.
        assertFalse(main.isFinishing)

        // The handler is called directly with a config for com.example.app. The test expects a
        // market view intent for that package, and the activity to finish.
        AppVerifierViewModel.handleDisabledConfig(main, ConfigModel(0b1110011, false, "com.example.app", null, "", false, true, true))
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.example.app", market.dataString)
        assertTrue(main.isFinishing)
    }
}
