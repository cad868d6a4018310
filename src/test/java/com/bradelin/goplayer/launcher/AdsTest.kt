/*
 * Runs LauncherActivity against StandInBackend with privacy already agreed, and checks how the
 * splash ad path depends on membership and on the ad SDK. TTAdSdk exposes config and failCode,
 * which the tests reset and set before launching. Each test launches the launcher and waits for it
 * to start its next activity. The tests then check which activity it was, whether the SDK was
 * configured, and which ad events reached the backend.
 */
package com.bradelin.goplayer.launcher

import api.ApiSettings
import backend.StandInBackend
import com.bradelin.goplayer.MainActivity
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.Screen
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PreferenceStorage

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var backend: StandInBackend
    /**
     * This is a getter, so each use fetches the storage again from the current application's
     * component.
     */
    private val storage get() = (RuntimeEnvironment.getApplication() as NextPlayerApplication).appComponent.preferenceStorage.get() as PreferenceStorage

    @Before
    fun start() {
        Screen.pauseFrames()
        backend = StandInBackend.start(0)
        ApiSettings.baseUrl = backend.baseUrl
        storage.setAgreePrivacy(true)
        // Resetting the SDK's fields here and in stop keeps one test's configuration or failure
        // from leaking into the next.
        TTAdSdk.config = null
        TTAdSdk.failCode = 0
    }

    @After
    fun stop() {
        TTAdSdk.failCode = 0
        backend.stop()
    }

    private fun launchToMain(): String? {
        val launcher = Screen.launch(LauncherActivity::class.java)
        // peekNextStartedActivity does not consume the start, so the next line can still take it.
        Screen.settleUntil { shadowOf(launcher).peekNextStartedActivity() != null }
        return shadowOf(launcher).nextStartedActivity?.component?.className
    }

    @Test
    fun nonMemberSeesTheCsjSplashWhoseCloseLeadsToMain() {
        assertEquals(MainActivity::class.java.name, launchToMain())
        assertEquals("5000000", TTAdSdk.config.appId)
        // Ad events reach the backend asynchronously, so the clock is moved on until a SHOW event
        // with this platform and ad id is recorded.
        assertTrue(Screen.settleUntil { backend.adEvents.any { it["platform"] == "CSJ" && it["event"] == "SHOW" && it["adId"] == "887000001" } })
    }

    @Test
    fun memberSkipsTheAds() {
        // Registering this device's uuid with the backend makes it report a member.
        backend.members.add(storage.uuid)
        assertEquals(MainActivity::class.java.name, launchToMain())
        // A null config shows the ad SDK was never initialised for a member.
        assertNull(TTAdSdk.config)
    }

    @Test
    fun sdkInitFailureStillLeadsOn() {
        // A nonzero failCode makes SDK initialisation fail; the launcher must still go on to
        // MainActivity.
        TTAdSdk.failCode = 4000
        assertEquals(MainActivity::class.java.name, launchToMain())
    }
}
