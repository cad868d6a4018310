package app.prefs.appearance

import androidx.compose.runtime.Composable
import com.bradelin.goplayer.settings.composables.OptionRow
import com.bradelin.goplayer.settings.composables.optionTitle
import prefs.ThemeConfig

/** The theme's row of a settings dialog (g's kind 7). */
object ThemeOptionRow {

    /** A row titled with [theme]; a click runs [onClick], then [onDismiss]. */
    @JvmStatic
    @Composable
    fun themedContent(theme: ThemeConfig, onClick: () -> Unit, onDismiss: () -> Unit) {
        // The row is never shown selected; onClick always runs before onDismiss.
        OptionRow(text = optionTitle(theme), selected = false, onClick = { onClick(); onDismiss() })
    }
}
