package com.bradelin.goplayer.settings.screens.appearance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.dispatch.SwitchSupplier
import app.prefs.appearance.BackButtonContent
import app.prefs.appearance.ItemTypeLambda
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.OptionsDialog
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferenceSwitchRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import com.bradelin.goplayer.settings.composables.optionItem
import com.bradelin.goplayer.settings.composables.optionTitle
import navigation.NavigateUp
import prefs.ThemeConfig

/** Settings → Appearance: the theme (dialog), dark theme on/off and the two appearance switches. */
@Composable
fun AppearancePreferencesScreen(viewModel: AppearancePreferencesViewModel, onNavigateUp: NavigateUp) {
    // Both flows are collected here, so any change to the stored preferences or the dialog state
    // recomposes the screen.
    val preferences by viewModel.preferences.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    PreferencesScaffold(
        topBar = {
            PreferencesTopBar(
                title = stringResource(R.string.appearance_name),
                navigationIcon = { BackButtonContent(onNavigateUp).invoke(currentComposer, 0) },
            )
        },
    ) {
        // The summary shows the current mode's title, so it changes once the repository emits a
        // new mode.
        item {
            PreferenceClickRow(
                title = stringResource(R.string.theme),
                summary = optionTitle(preferences.mode),
                onClick = SwitchSupplier(viewModel, 17) as () -> Unit,
            )
        }
        // This switch is checked only when the mode is exactly ThemeConfig.ON. Every other mode
        // shows it as off.
        item {
            PreferenceSwitchRow(
                title = stringResource(R.string.dark_theme),
                isChecked = preferences.mode == ThemeConfig.ON,
                onClick = { viewModel.toggleDarkTheme() },
            )
        }
        item {
            PreferenceSwitchRow(
                title = stringResource(R.string.high_contrast_dark_theme),
                isChecked = preferences.flag,
                onClick = { viewModel.toggleFlag() },
            )
        }
        item {
            PreferenceSwitchRow(
                title = stringResource(R.string.dynamic_colors),
                isChecked = preferences.option,
                onClick = { viewModel.toggleOption() },
            )
        }
    }
    // The dialog stays while showDialog is non-null. Dismissing it calls hideDialog, which resets
    // the state and closes it.
    if (uiState.showDialog != null) {
        OptionsDialog(title = stringResource(R.string.theme), onDismissClick = viewModel::hideDialog) {
            // Options are listed in ThemeConfig declaration order, and the entry equal to the
            // stored mode is marked as selected.
            val options = ThemeConfig.entries.toTypedArray()
            items(options.size, contentType = ItemTypeLambda(options, 0)) { index ->
                optionItem(options[index], options[index] == preferences.mode, viewModel)
            }
        }
    }
}
