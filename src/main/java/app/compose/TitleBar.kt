/*
 * Builds a top app bar with a caller-given title and modifier, a back arrow that calls
 * navigateBack and one check-mark action that calls onConfirm. Both icons take their content
 * descriptions from string resources, so screen readers announce them.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.SettingsIcons
import com.bradelin.goplayer.R

/** A title bar with the back button and a confirm button. */
object TitleBar {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun titleBar(title: String, modifier: Modifier, navigateBack: () -> Unit, onConfirm: () -> Unit) {
        TopAppBar(
            title = { Text(title) },
            modifier = modifier,
            navigationIcon = {
                IconButton(onClick = navigateBack) {
                    // The arrow comes from the app's SettingsIcons set, while the check mark below
                    // uses the stock rounded Material icon.
                    Icon(SettingsIcons.arrowBack, stringResource(R.string.navigate_back_content_description))
                }
            },
            actions = {
                IconButton(onClick = onConfirm) { Icon(Icons.Rounded.Check, stringResource(R.string.done)) }
            },
        )
    }
}
