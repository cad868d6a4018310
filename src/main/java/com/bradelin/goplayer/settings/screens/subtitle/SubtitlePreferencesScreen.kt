/*
 * Draws the subtitle settings from the view model's preferences and keeps the open dialog in local
 * state: 0 is none, 1 the font list, 2 the encoding list. A font pick goes through the shared
 * optionItem helper with the view model. An encoding pick or a slider move calls the view model
 * directly.
 */
package com.bradelin.goplayer.settings.screens.subtitle

import androidx.compose.runtime.currentComposer
import app.prefs.appearance.BackButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.prefs.appearance.ItemTypeLambda
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.OptionRow
import com.bradelin.goplayer.settings.composables.OptionsDialog
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferenceSliderRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import com.bradelin.goplayer.settings.composables.optionItem
import com.bradelin.goplayer.settings.composables.optionTitle
import navigation.NavigateUp
import prefs.Font
import kotlin.math.roundToInt

/**
 * The empty first entry is shown with the encoding_auto label; the other entries are stored and
 * displayed verbatim.
 */
private val encodings = listOf("", "UTF-8", "UTF-16", "GBK", "Big5", "ISO-8859-1")

/** Settings → Subtitle: font (dialog), text size and text encoding (dialog). */
@Composable
fun SubtitlePreferencesScreen(viewModel: SubtitlePreferencesViewModel, onNavigateUp: NavigateUp) {
    // Each repository emission recomposes the row summaries, the slider position and the dialog
    // checkmarks.
    val preferences by viewModel.preferences.collectAsState()
    // Plain remember, so the open dialog is lost whenever the composition is recreated, as on a
    // configuration change.
    var dialog by remember { mutableStateOf(0) }
    // Label for the empty encoding, used by both the row summary and the dialog.
    val auto = stringResource(R.string.encoding_auto)
    PreferencesScaffold(
        topBar = {
            PreferencesTopBar(
                title = stringResource(R.string.subtitle),
                navigationIcon = { BackButtonContent(onNavigateUp).invoke(currentComposer, 0) },
            )
        },
    ) {
        item {
            // The trailing lambda is the click handler; it only sets local state, so opening the
            // font dialog makes no view-model call.
            PreferenceClickRow(stringResource(R.string.subtitle_font), optionTitle(preferences.subtitleFont)) { dialog = 1 }
        }
        item {
            // A range of 15 to 60 with 44 steps gives 46 stops, one per whole size (15, 16, … 60).
            // Rounding maps a float such as 23.6 to 24 before it is stored or labelled.
            PreferenceSliderRow(
                title = stringResource(R.string.subtitle_text_size),
                value = preferences.subtitleTextSize.toFloat(),
                range = 15f..60f,
                steps = 44,
                onValueChange = { viewModel.updateTextSize(it.roundToInt()) },
                label = { it.roundToInt().toString() },
            )
        }
        item {
            // The stored encoding is shown verbatim; only the empty string is replaced by the
            // automatic label.
            PreferenceClickRow(stringResource(R.string.subtitle_text_encoding), preferences.subtitleTextEncoding.ifEmpty { auto }) { dialog = 2 }
        }
    }
    // Any other value draws nothing, which is how 0 hides both dialogs.
    when (dialog) {
        1 -> OptionsDialog(title = stringResource(R.string.subtitle_font), onDismissClick = { dialog = 0 }) {
            val options = Font.entries.toTypedArray()
            // ItemTypeLambda receives the font array, with 6 as its kind, as the per-index content
            // type.
            items(options.size, contentType = ItemTypeLambda(options, 6)) { index ->
                optionItem(options[index], options[index] == preferences.subtitleFont, viewModel)
            }
        }
        2 -> OptionsDialog(title = stringResource(R.string.subtitle_text_encoding), onDismissClick = { dialog = 0 }) {
            // One item per encoding in list order, so the empty entry always comes first.
            encodings.forEach { encoding ->
                item {
                    // A click stores the encoding and closes the dialog at once; the checkmark
                    // follows preferences once the repository emits.
                    OptionRow(encoding.ifEmpty { auto }, encoding == preferences.subtitleTextEncoding) {
                        viewModel.updateTextEncoding(encoding)
                        dialog = 0
                    }
                }
            }
        }
    }
}
