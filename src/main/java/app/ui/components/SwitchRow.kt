/*
 * The switch is the only click target, since the row itself has no click handler. checked is shown
 * as passed, so the switch flips only once a callback leads the caller to pass a new value.
 * enabled disables only the switch; the label and content are drawn the same either way.
 */
package app.ui.components

import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A row with a switch: switching on confirms, switching off dismisses; [content] below the label. */
object SwitchRow {
    @JvmStatic
    @Composable
    fun show(enabled: Boolean, label: String, checked: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit, content: ComposableLambda) {
        ListItem(
            headlineContent = { Text(label) },
            supportingContent = { content.invoke(currentComposer, 0) },
            trailingContent = {
                Switch(checked = checked, enabled = enabled, onCheckedChange = { if (it) onConfirm() else onDismiss() })
            },
        )
    }
}
