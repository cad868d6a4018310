/*
 * Draws the Player settings list from the view model's preferences state, and sends each switch,
 * slider and dialog choice back to the view model as a write. The screen keeps one piece of local
 * state, a flag that shows or hides the double-tap dialog. A row tap sets the flag, and choosing
 * an option in the dialog writes the gesture and clears the flag again. The top bar is built
 * separately and wires the back button to the navigate-up callback.
 */
@file:JvmName("PlayerPreferencesScreens")

package playerpreferences

import androidx.compose.runtime.currentComposer
import app.prefs.appearance.BackButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.OptionRow
import com.bradelin.goplayer.settings.composables.OptionsDialog
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferenceSliderRow
import com.bradelin.goplayer.settings.composables.PreferenceSwitchRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.optionTitle
import com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import navigation.NavigateUp
import prefs.DoubleTapGesture
import prefs.Resume
import kotlin.math.roundToInt

/** Settings → Player: resume, the player switches, the double-tap gesture, seek increment and speed. */
@Composable
fun PlayerPreferencesScreen(viewModel: PlayerPreferencesViewModel, onNavigateUp: NavigateUp) {
    // Each emission of the view model's preferences recomposes the screen, so every row shows the
    // latest stored values.
    val preferences by viewModel.preferences.collectAsState()
    // The remembered flag survives recomposition, so the dialog stays open while the preferences
    // below it change.
    var showGestureDialog by remember { mutableStateOf(false) }
    PreferencesScaffold(topBar = { playerTopBar(onNavigateUp) }) {
        // The switch is on only for Resume.YES. Tapping it calls `toggleResume`, which flips the
        // stored value.
        item { PreferenceSwitchRow(stringResource(R.string.resume), preferences.resume == Resume.YES, { viewModel.toggleResume() }) }
        item { PreferenceSwitchRow(stringResource(R.string.remember_brightness), preferences.rememberBrightness, { viewModel.toggleRememberBrightness() }) }
        item { PreferenceSwitchRow(stringResource(R.string.remember_selections), preferences.rememberSelections, { viewModel.toggleRememberSelections() }) }
        item { PreferenceSwitchRow(stringResource(R.string.swipe_controls), preferences.useSwipeControls, { viewModel.toggleUseSwipeControls() }) }
        item { PreferenceSwitchRow(stringResource(R.string.seek_controls), preferences.useSeekControls, { viewModel.toggleUseSeekControls() }) }
        item { PreferenceSwitchRow(stringResource(R.string.zoom_controls), preferences.useZoomControls, { viewModel.toggleUseZoomControls() }) }
        item { PreferenceSwitchRow(stringResource(R.string.autoplay), preferences.autoplay, { viewModel.toggleAutoplay() }) }
        item { PreferenceSwitchRow(stringResource(R.string.auto_pip), preferences.autoPip, { viewModel.toggleAutoPip() }) }
        item { PreferenceSwitchRow(stringResource(R.string.background_play), preferences.autoBackgroundPlay, { viewModel.toggleAutoBackgroundPlay() }) }
        // This row writes nothing itself. It shows the current gesture's title and opens the
        // dialog.
        item {
            PreferenceClickRow(
                title = stringResource(R.string.double_tap),
                summary = optionTitle(preferences.doubleTapGesture),
                onClick = { showGestureDialog = true },
            )
        }
        item {
            // With 58 steps between the ends, the 1 to 60 range gives one stop per whole second.
            // The value is rounded before it is written, so a raw 9.9999 is stored as 10. Every
            // value change calls the view model, so one drag can send several writes.
            PreferenceSliderRow(
                title = stringResource(R.string.seek_increment),
                value = preferences.seekIncrement.toFloat(),
                range = 1f..60f,
                steps = 58,
                onValueChange = { viewModel.updateSeekIncrement(it.roundToInt()) },
                label = { "${it.roundToInt()} s" },
            )
        }
        item {
            // With 14 steps, 0.25 to 4 is cut into 15 gaps of 0.25. For example, 1.5 is labelled
            // "1.50x".
            PreferenceSliderRow(
                title = stringResource(R.string.default_playback_speed),
                value = preferences.defaultPlaybackSpeed,
                range = 0.25f..4f,
                steps = 14,
                onValueChange = { viewModel.updateDefaultPlaybackSpeed(it) },
                label = { "%.2fx".format(it) },
            )
        }
    }
    // The dialog is composed after the scaffold and only while the flag is set.
    if (showGestureDialog) {
        OptionsDialog(title = stringResource(R.string.double_tap), onDismissClick = { showGestureDialog = false }) {
            // One option row is shown per enum entry, in declaration order. The row matching the
            // stored gesture is marked as selected.
            DoubleTapGesture.entries.forEach { gesture ->
                item {
                    OptionRow(optionTitle(gesture), gesture == preferences.doubleTapGesture) {
                        // The gesture is written first and the dialog is closed after it, so a
                        // choice always produces a write before the dialog goes away.
                        viewModel.updateDoubleTapGesture(gesture)
                        showGestureDialog = false
                    }
                }
            }
        }
    }
}

/** The player screen's top bar. */
@Composable
fun playerTopBar(onNavigateUp: () -> Unit) {
    // The back button is given onNavigateUp wrapped in a NavigateUp and is drawn in the bar's
    // navigation icon slot.
    PreferencesTopBar(
        title = stringResource(R.string.player_name),
        navigationIcon = { BackButtonContent(NavigateUp(onNavigateUp)).invoke(currentComposer, 0) },
    )
}
