/*
 * Tests the settings screens in two ways. One test boots MainActivity with StandInBackend and
 * walks from the Settings entry into a card's screen. The others build each preferences view model
 * over a SettingsRepository backed by a DataStore file. Each of those calls one action and polls
 * the repository's flow until the new value is stored. Two tests host a single Compose screen in a
 * bare ComponentActivity, and check the dialog state and the intent that a click produces.
 */
package com.bradelin.goplayer.settings

import android.content.Intent
import android.os.Looper
import about.AboutPreferencesScreen
import api.ApiSettings
import backend.StandInBackend
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.common.AppearanceDialog
import app.media.AppHelper
import com.bradelin.goplayer.MainActivity
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.R
import com.bradelin.goplayer.Screen
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesScreen
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel
import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel
import com.bradelin.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesViewModel
import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel
import datastore.PreferencesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.SettingsRepository
import prefs.DecoderPriority
import prefs.ThemeConfig
import java.io.File

/**
 * A plain Application keeps the app's own startup from running; only aCardOpensItsScreen overrides
 * this to boot the real app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The SupervisorJob keeps one failed write from cancelling the DataStore's scope for later
     * writes.
     */
    private val repository = SettingsRepository(
        PreferencesDataSource(
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                File(app.filesDir, "settings.preferences_pb")
            },
        ),
    )

    /** Runs the main looper until the stored value satisfies [check]. */
    private fun <T> awaitStored(flow: Flow<T>, check: (T) -> Boolean) {
        // Up to 300 rounds of idling and a 10 ms sleep, about three seconds, before the test fails
        // with the last value read.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each round reads only the flow's current first value, so a write counts as stored
            // only once DataStore emits it.
            if (check(runBlocking { flow.first() })) return
            Thread.sleep(10)
        }
        fail("value not stored: " + runBlocking { flow.first() })
    }

    @Test
    @Config(application = NextPlayerApplication::class)
    fun aCardOpensItsScreen() {
        Screen.pauseFrames()
        val backend = StandInBackend.start(0)
        ApiSettings.baseUrl = backend.baseUrl
        try {
            // The app's launcher flow is skipped; MainActivity is built directly so its navigation
            // holds the Settings entry.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            Screen.settle()
            Screen.click("Settings")
            assertTrue(Screen.settleUntil { app.getString(R.string.settings_item_bluetooth) in Screen.texts() })
            Screen.click(app.getString(R.string.settings_item_bluetooth))
            // Opening the card must lead to a screen that shows the group_by_directory string.
            assertTrue(Screen.settleUntil { app.getString(R.string.group_by_directory) in Screen.texts() })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun appearanceSwitchAndThemeChoiceAreStored() {
        val viewModel = AppearancePreferencesViewModel(repository)
        // The test expects a single toggle to store flag as true.
        viewModel.toggleFlag()
        awaitStored(repository.applicationPreferences) { it.flag }
        viewModel.updateThemeConfig(ThemeConfig.OFF)
        awaitStored(repository.applicationPreferences) { it.mode == ThemeConfig.OFF }
    }

    @Test
    fun themeRowOpensTheThemeDialog() {
        val viewModel = AppearancePreferencesViewModel(repository)
        // The screen is hosted alone in a bare activity, so the click can only change the view
        // model's dialog state.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppearancePreferencesScreen(viewModel) {} }
        Screen.settle()
        Screen.click(app.getString(R.string.theme))
        assertEquals(AppearanceDialog, viewModel.uiState.value.showDialog)
    }

    @Test
    fun mediaLibrarySwitchAndExcludedFolderAreStored() {
        val viewModel = MediaLibraryPreferencesViewModel(AppHelper(null, null, null, 0), repository)
        viewModel.toggleDirectoryEnabled()
        // One toggle is expected to turn directoryEnabled off.
        awaitStored(repository.applicationPreferences) { !it.directoryEnabled }
        viewModel.updateExcludeList("/storage/Movies")
        // The excluded list must then hold exactly the one path added.
        awaitStored(repository.applicationPreferences) { it.items == listOf("/storage/Movies") }
    }

    @Test
    fun playerSwitchIsStored() {
        PlayerPreferencesViewModel(repository).toggleAutoplay()
        // One toggle is expected to store autoplay as off.
        awaitStored(repository.playerPreferences) { !it.autoplay }
    }

    @Test
    fun decoderPriorityIsStored() {
        DecoderPreferencesViewModel(repository).updateDecoderPriority(DecoderPriority.PREFER_APP)
        awaitStored(repository.playerPreferences) { it.decoderPriority == DecoderPriority.PREFER_APP }
    }

    @Test
    fun audioSwitchIsStored() {
        AudioPreferencesViewModel(repository).toggleVolumeBoost()
        awaitStored(repository.playerPreferences) { it.volumeBoost }
    }

    @Test
    fun subtitleTextSizeIsStored() {
        SubtitlePreferencesViewModel(repository).updateTextSize(32)
        awaitStored(repository.playerPreferences) { it.subtitleTextSize == 32 }
    }

    @Test
    fun aboutListStartsBelowTheTopBarAndItsHomepageRowOpensItsPage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AboutPreferencesScreen {} }
        Screen.settle()
        // Above the app name: the header's 24 dp padding and 72 dp icon, all below the top bar's title.
        val header = (24 + 72) * activity.resources.displayMetrics.density
        // The app name's top, less the header height, must not rise above the bottom of the
        // Settings title.
        assertTrue(Screen.bounds(app.getString(R.string.app_name)).top - header >= Screen.bounds(app.getString(R.string.settings)).bottom)
        // The homepage row must open its page with a view intent for the github_url string.
        Screen.click(app.getString(R.string.homepage))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(com.bradelin.goplayer.R.string.github_url), intent.dataString)
    }
}
