package feature.videopicker.composables

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import media.ActionHolder
import media.ItemHolder

// The picker's rows and top-bar button, as the restart lambdas of app.ui call them.

/** A video row: its name, its folder when the preferences show paths; click plays, long click selects. */
object MediaItemRow {
    /**
     * Uri.parse runs on each click rather than during composition; both clicks receive the same
     * parsed uri.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun render(video: ItemHolder, preferences: ActionHolder, onVideoClick: (Uri) -> Unit, onVideoLongClick: (Uri) -> Unit) {
        // With paths hidden, supportingContent is null rather than empty, so the row keeps a
        // single line.
        ListItem(
            headlineContent = { Text(video.medium.filename) },
            supportingContent = if (preferences.showPath) ({ Text(video.medium.parentPath) }) else null,
            modifier = Modifier.combinedClickable(
                onLongClick = { onVideoLongClick(Uri.parse(video.uri)) },
                onClick = { onVideoClick(Uri.parse(video.uri)) },
            ),
        )
    }
}

/** A video of the picker, highlighted when [selected]. */
object ItemContent {
    @JvmStatic
    @Composable
    fun content(video: ItemHolder, selected: Boolean, preferences: ActionHolder, modifier: Modifier) {
        // Selection only changes the container colour; clicks come from the modifier the caller
        // passes.
        ListItem(
            headlineContent = { Text(video.medium.filename) },
            modifier = modifier,
            supportingContent = if (preferences.showPath) ({ Text(video.medium.parentPath) }) else null,
            colors = if (selected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
        )
    }
}

/** The top bar's icon button, which hands its [label] to [onClick]. */
object TopAppBarContent {
    @JvmStatic
    @Composable
    fun content(
        label: String,
        icon: ImageVector,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        onClick: (String) -> Unit = {},
    ) {
        // The label is both the content description and the click argument, so one handler can
        // tell the buttons apart.
        IconButton(onClick = { onClick(label) }, modifier = modifier, enabled = enabled, interactionSource = interactionSource) {
            Icon(icon, contentDescription = label)
        }
    }
}
