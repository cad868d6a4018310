package network

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Setting rows of the network streaming settings (only the rows that are called).
 * Each row is a switch showing isChecked; a click runs onClick. Restarted by
 * `app.prefs.appearance.SlotContentDispatcher`.
 */
object PrefsScreenNetworkStreaming {
    /**
     * All seven rows are the same Switch; the new checked value is dropped, so onClick itself must
     * flip the setting.
     */
    @JvmStatic
    @Composable
    fun StreamingRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun StreamingSwitch(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun StreamingToggle(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun StreamingOption(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    /**
     * Same switch as the streaming rows; only the name differs.
     */
    @JvmStatic
    @Composable
    fun NetworkRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun NetworkSwitch(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    @JvmStatic
    @Composable
    fun NetworkToggle(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })
}
