package app.subtitle.pref

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.bradelin.goplayer.settings.composables.OptionRow
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.optionTitle
import prefs.Font

/** Rows of the subtitle settings: a clickable row, a text button, and the font dialog's option row. */
object ContentWrapper {

    @JvmStatic
    @Composable
    fun item(text: String, onClick: () -> Unit) {
        // Null fills the summary slot, so the row shows its title only.
        PreferenceClickRow(text, null, onClick)
    }

    @JvmStatic
    @Composable
    fun row(text: String, onClick: () -> Unit) {
        // Draws a text button, not a settings row.
        TextButton(onClick = onClick) { Text(text) }
    }

    @JvmStatic
    @Composable
    fun fontItem(font: Font, onClick: () -> Unit, selected: Boolean) {
        // selected marks the row; a click runs onClick as given.
        OptionRow(optionTitle(font), selected, onClick)
    }
}
