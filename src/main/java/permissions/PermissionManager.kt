package permissions

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Setting rows of the permission settings (only the rows that are called).
 * Each row is a switch showing isChecked; a click runs onClick. Restarted by
 * `app.prefs.appearance.SlotContentDispatcher`.
 */
object PermissionManager {
    /**
     * The four rows are the same Switch; the new checked value is dropped, so onClick has to flip
     * the setting.
     */
    @JvmStatic
    @Composable
    fun PermissionRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun PermissionSwitch(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun PermissionToggle(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun PermissionOption(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })
}
