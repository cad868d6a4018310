/*
 * Compose screens for the media library settings. The main screen reads the view model's
 * preferences as state and shows two switches, plus a row that leads elsewhere through the
 * caller's callback. The folder screen lists every folder from the view model, each with a switch
 * that toggles its exclusion. Both screens sit in PreferencesScaffold under a top bar whose back
 * button wraps the navigate-up callback. Rows recompose whenever the collected flows emit.
 */
@file:JvmName("PreferencesScreens")

package app.settings.medialibrary

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferenceSwitchRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import com.bradelin.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesViewModel
import navigation.NavigateUp

/** Settings → Media library: the two media library switches and the way to the excluded folders. */
@Composable
fun mediaLibraryScreen(onNavigateUp: NavigateUp, onFolderClick: () -> Unit, viewModel: MediaLibraryPreferencesViewModel) {
    // collectAsState starts from the flow's current value and recomposes this screen on each new
    // preferences value.
    val preferences by viewModel.preferences.collectAsState()
    PreferencesScaffold(topBar = { mediaLibraryTopBar(onNavigateUp) }) {
        item {
            // The switch only shows directoryEnabled, and a click only asks the view model to
            // toggle it. The new value comes back through the preferences flow.
            PreferenceSwitchRow(
                title = stringResource(R.string.group_by_directory),
                isChecked = preferences.directoryEnabled,
                onClick = { viewModel.toggleDirectoryEnabled() },
            )
        }
        item {
            // This row follows the same pattern for flagEnabled: it shows the value and asks the
            // view model to toggle it.
            PreferenceSwitchRow(
                title = stringResource(R.string.mark_last_played),
                isChecked = preferences.flagEnabled,
                onClick = { viewModel.toggleFlagEnabled() },
            )
        }
        item {
            // Which screen opens is left to the caller's onFolderClick.
            PreferenceClickRow(
                title = stringResource(R.string.manage_folders),
                summary = stringResource(R.string.manage_folders_summary),
                onClick = onFolderClick,
            )
        }
    }
}

/** Settings → Media library → Folders: a switch per folder, on while the folder is excluded. */
@Composable
fun folderScreen(viewModel: MediaLibraryPreferencesViewModel, onNavigateUp: NavigateUp) {
    val preferences by viewModel.preferences.collectAsState()
    // Folders and preferences are separate flows, so the list recomposes when either one changes.
    val folders by viewModel.folders.collectAsState()
    PreferencesScaffold(topBar = { folderTopBar(onNavigateUp) }) {
        // Each row's title is the text after the last '/', so "/storage/Movies" shows "Movies",
        // and a path without '/' shows in full. The switch is on when the full path is in
        // preferences.items, and a click hands that path to updateExcludeList.
        items(folders) { path ->
            PreferenceSwitchRow(
                title = path.substringAfterLast('/'),
                summary = path,
                isChecked = path in preferences.items,
                onClick = { viewModel.updateExcludeList(path) },
            )
        }
    }
}

/** The folder screen's top bar. */
@Composable
fun folderTopBar(onNavigateUp: () -> Unit) {
    // The callback is reused when it already is a NavigateUp and wrapped otherwise. Keying
    // remember on onNavigateUp rebuilds the wrapper only when the callback changes.
    val navigator = remember(onNavigateUp) { onNavigateUp as? NavigateUp ?: NavigateUp(onNavigateUp) }
    PreferencesTopBar(
        title = stringResource(R.string.manage_folders),
        navigationIcon = { FolderBackButtonContent(navigator).invoke(currentComposer, 0) },
    )
}

/** The media library screen's top bar. */
@Composable
fun mediaLibraryTopBar(onNavigateUp: () -> Unit) {
    // This top bar wraps the callback the same way as the folder top bar; only the title and the
    // back button content differ.
    val navigator = remember(onNavigateUp) { onNavigateUp as? NavigateUp ?: NavigateUp(onNavigateUp) }
    PreferencesTopBar(
        title = stringResource(R.string.media_library),
        navigationIcon = { MediaLibraryBackButtonContent(navigator).invoke(currentComposer, 0) },
    )
}
