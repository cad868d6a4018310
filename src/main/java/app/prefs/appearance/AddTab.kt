package app.prefs.appearance

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Setting rows of the tab settings.
 * Each row is a switch showing isChecked; a click runs onClick. Restarted by
 * `app.prefs.appearance.SlotContentDispatcher`.
 */
object AddTab {
    /**
     * The switch's new checked value is dropped; onClick alone decides the change.
     */
    @JvmStatic
    @Composable
    fun ToggleRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    /**
     * Behaves exactly like ToggleRow.
     */
    @JvmStatic
    @Composable
    fun SwitchRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })
}
