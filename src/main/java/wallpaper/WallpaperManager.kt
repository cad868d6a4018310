package wallpaper

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable

/**
 * Setting rows of the wallpaper settings (only the rows that are called).
 * Each row is a switch showing isChecked; a click runs onClick. Restarted by
 * `app.prefs.appearance.SlotContentDispatcher`.
 */
object WallpaperManager {
    /**
     * The switch's new value is discarded. onClick must flip whatever isChecked is read from, or
     * the switch stays where it is.
     */
    @JvmStatic
    @Composable
    fun WallpaperRow(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })

    /**
     * Builds the same switch as WallpaperRow.
     */
    @JvmStatic
    @Composable
    fun WallpaperSwitch(isChecked: Boolean, onClick: () -> Unit) = Switch(checked = isChecked, onCheckedChange = { onClick() })
}
