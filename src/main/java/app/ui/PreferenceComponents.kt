/*
 * Settings list rows built on Material3 ListItem, plus a bare switch and a radio option row. Click
 * handling differs by row. ContentUtils and SwitchItemContent use combinedClickable, which takes a
 * tap and a long press. PreferenceContent makes the whole row toggleable with switch semantics and
 * calls onClick instead of using the new value. Rows with switches draw the trailing switch
 * through PreferenceSwitchContent, built only from isChecked and enabled.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import com.bradelin.goplayer.settings.composables.OptionRow

// The settings rows of the shared UI (traces PreferenceItem.kt, PreferenceSwitch.kt,
// ListItemComponent.kt), as their restart lambdas in this package call them.

/** A list row: the headline and the optional slots through [ListItemLambdaWrapper]. */
object ListItemComponent {
    /**
     * trailingContent is a plain composable and is passed through as is; only the ComposableLambda
     * slots go through ListItemLambdaWrapper.
     */
    @JvmStatic
    @Composable
    fun listItem(
        headlineContent: ComposableLambda,
        modifier: Modifier = Modifier,
        supportingContent: ComposableLambda? = null,
        leadingContent: ComposableLambda? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        colors: ListItemColors = ListItemDefaults.colors(),
    ) {
        // A null supporting or leading slot stays null, so ListItem leaves that space out instead
        // of drawing an empty wrapper.
        ListItem(
            headlineContent = { ListItemLambdaWrapper(headlineContent, 0).invoke(currentComposer, 0) },
            modifier = modifier,
            supportingContent = supportingContent?.let { { ListItemLambdaWrapper(it, 1).invoke(currentComposer, 0) } },
            leadingContent = leadingContent?.let { { ListItemLambdaWrapper(it, 1).invoke(currentComposer, 0) } },
            trailingContent = trailingContent,
            colors = colors,
        )
    }
}

/** A clickable preference row (title, subtitle, icon), with a long click. */
object ContentUtils {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun content(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        enabled: Boolean = true,
        icon: ImageVector? = null,
        onClick: () -> Unit = {},
        onLongClick: (() -> Unit)? = null,
    ) {
        // When onLongClick is null, combinedClickable handles only taps; enabled false turns off
        // both tap and long press.
        ListItem(
            headlineContent = { Text(title) },
            modifier = modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        )
    }
}

/** PreferenceSwitch: a row whose trailing switch is [PreferenceSwitchContent]. */
object PreferenceContent {
    @JvmStatic
    @Composable
    fun content(
        title: String,
        subtitle: String? = null,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        isChecked: Boolean = false,
        onClick: () -> Unit = {},
    ) {
        // The value from toggleable is dropped and the row shows isChecked as given, so the switch
        // flips only when the caller recomposes with a new value after onClick.
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.toggleable(value = isChecked, enabled = enabled, role = Role.Switch, onValueChange = { onClick() }),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
            trailingContent = { PreferenceSwitchContent(isChecked, enabled).invoke(currentComposer, 0) },
        )
    }
}

/** A switch row that also takes a long click. */
object SwitchItemContent {
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun content(
        title: String,
        subtitle: String?,
        icon: ImageVector?,
        enabled: Boolean,
        isChecked: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
    ) {
        // This row uses combinedClickable and declares no Role.Switch, unlike PreferenceContent,
        // so accessibility services do not see the whole row as a switch.
        ListItem(
            headlineContent = { Text(title) },
            modifier = Modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
            supportingContent = subtitle?.let { { Text(it) } },
            leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
            trailingContent = { PreferenceSwitchContent(isChecked, enabled).invoke(currentComposer, 0) },
        )
    }
}

/** The app's switch. */
object SwitchContent {
    @JvmStatic
    @Composable
    fun content(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier? = null,
        enabled: Boolean = true,
        thumbContent: (@Composable () -> Unit)? = null,
    ) {
        // A null modifier falls back to the empty Modifier. A null onCheckedChange leaves the
        // switch display-only, as Switch handles that case.
        Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier ?: Modifier, thumbContent = thumbContent, enabled = enabled)
    }
}

/** A radio button with its text: the settings dialogs' option row. */
object SelectableTextContent {
    @JvmStatic
    @Composable
    fun content(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
        // The Box only applies the modifier; OptionRow gets the text, the selection state and the
        // click.
        Box(modifier) { OptionRow(text, selected, onClick) }
    }
}
