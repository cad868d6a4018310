package advanced

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Setting rows of the advanced settings.
 * Each row is a switch showing isChecked; a click runs onClick. Restarted by
 * `app.prefs.appearance.SlotContentDispatcher`.
 */
object PrefsScreenAdvanced {
    /**
     * The switch's new value is dropped, so onClick must flip the stored setting for isChecked to
     * change.
     */
    @JvmStatic
    @Composable
    fun AdvancedRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })
}
