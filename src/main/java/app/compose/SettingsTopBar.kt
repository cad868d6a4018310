/*
 * Draws a Material top app bar titled with the settings string and tied to the given scroll
 * behavior. Its navigation slot is the back button built from the navigator, invoked by hand with
 * the current composer and a changed mask of 0.
 */
package app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.currentComposer
import app.prefs.appearance.BackButtonContent
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R
import navigation.NavigateUp

/** The Settings and About screens' top bar: title and the back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(scrollBehavior: TopAppBarScrollBehavior, navigator: NavigateUp) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.settings)) },
        navigationIcon = { BackButtonContent(navigator).invoke(currentComposer, 0) },
        scrollBehavior = scrollBehavior,
    )
}
