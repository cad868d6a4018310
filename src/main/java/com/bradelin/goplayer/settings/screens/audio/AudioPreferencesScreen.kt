/*
 * Renders the audio settings list from two view-model flows and sends every change back as a
 * view-model call. The language row's click handler is a SwitchSupplier built from the view model.
 * While uiState.showDialog is non-null, the language picker is drawn over the list, and picking a
 * code stores it and then clears the dialog. An empty code is the device default, labelled with
 * the preferred_language_none string.
 */
package com.bradelin.goplayer.settings.screens.audio

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.prefs.appearance.BackButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.dispatch.SwitchSupplier
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.OptionRow
import com.bradelin.goplayer.settings.composables.OptionsDialog
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferenceSwitchRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import navigation.NavigateUp
import java.util.Locale

/** Settings → Audio: the preferred audio language (dialog) and the four audio switches. */
@Composable
fun AudioPreferencesScreen(viewModel: AudioPreferencesViewModel, onNavigateUp: NavigateUp) {
    // Collected as Compose state, so each repository emission recomposes the summary, the switches
    // and the dialog checkmarks.
    val preferences by viewModel.preferences.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // Shared by the row summary and every dialog row as the label for the empty code.
    val deviceDefault = stringResource(R.string.preferred_language_none)
    PreferencesScaffold(
        topBar = {
            PreferencesTopBar(
                title = stringResource(R.string.audio),
                navigationIcon = { BackButtonContent(onNavigateUp).invoke(currentComposer, 0) },
            )
        },
    ) {
        item {
            // The click handler is a SwitchSupplier cast to a no-argument function, so it must
            // implement that function type or the cast fails when this row composes.
            PreferenceClickRow(
                title = stringResource(R.string.preferred_audio_language),
                summary = languageName(preferences.preferredAudioLanguage).ifEmpty { deviceDefault },
                onClick = SwitchSupplier(viewModel, 19) as () -> Unit,
            )
        }
        // Each switch reads its value from preferences and calls its toggle; the row shows the new
        // value only once the repository emits it back.
        item { PreferenceSwitchRow(stringResource(R.string.require_audio_focus), preferences.requireAudioFocus, { viewModel.toggleRequireAudioFocus() }) }
        item { PreferenceSwitchRow(stringResource(R.string.pause_on_headset_disconnect), preferences.pauseOnHeadsetDisconnect, { viewModel.togglePauseOnHeadsetDisconnect() }) }
        item { PreferenceSwitchRow(stringResource(R.string.system_volume_panel), preferences.showSystemVolumePanel, { viewModel.toggleShowSystemVolumePanel() }) }
        item { PreferenceSwitchRow(stringResource(R.string.volume_boost), preferences.volumeBoost, { viewModel.toggleVolumeBoost() }) }
    }
    // Any non-null value opens this one picker; the value itself is not inspected.
    if (uiState.showDialog != null) {
        // remember keeps the list while the dialog stays in composition, so the ISO codes are
        // sorted by display name once per opening; the empty code is kept at the top.
        val languages = remember { listOf("") + Locale.getISOLanguages().sortedBy { languageName(it) } }
        OptionsDialog(title = stringResource(R.string.preferred_audio_language), onDismissClick = viewModel::hideDialog) {
            items(languages) { code ->
                OptionRow(languageName(code).ifEmpty { deviceDefault }, code == preferences.preferredAudioLanguage) {
                    // Stores before closing; the checkmark moves because each row compares its own
                    // code with preferences.
                    viewModel.updatePreferredAudioLanguage(code)
                    viewModel.hideDialog()
                }
            }
        }
    }
}

/**
 * Gives the name in the default locale, e.g. "fr" gives "French" under an English locale; "" stays
 * "" so callers can swap in the default label with ifEmpty.
 */
private fun languageName(code: String): String = if (code.isEmpty()) "" else Locale(code).displayLanguage
