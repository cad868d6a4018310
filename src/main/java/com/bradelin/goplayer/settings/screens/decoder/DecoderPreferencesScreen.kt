/*
 * Shows one row with the stored decoder priority. While uiState.showDialog is non-null, it also
 * shows a dialog listing every DecoderPriority entry, with the stored one checked. The row's click
 * handler is a SwitchSupplier built from the view model with kind 21, and dismissing goes through
 * hideDialog. Each option is drawn by the shared optionItem helper, which also receives the view
 * model.
 */
package com.bradelin.goplayer.settings.screens.decoder

import androidx.compose.runtime.currentComposer
import app.prefs.appearance.BackButtonContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.dispatch.SwitchSupplier
import app.prefs.appearance.ItemTypeLambda
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.OptionsDialog
import com.bradelin.goplayer.settings.composables.PreferenceClickRow
import com.bradelin.goplayer.settings.composables.PreferencesScaffold
import com.bradelin.goplayer.settings.composables.PreferencesTopBar
import com.bradelin.goplayer.settings.composables.optionItem
import com.bradelin.goplayer.settings.composables.optionTitle
import navigation.NavigateUp
import prefs.DecoderPriority

/** Settings → Decoder: the decoder priority (dialog). */
@Composable
fun DecoderPreferencesScreen(viewModel: DecoderPreferencesViewModel, onNavigateUp: NavigateUp) {
    // Recomposes the summary and the checked option whenever the repository emits new preferences.
    val preferences by viewModel.preferences.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    PreferencesScaffold(
        topBar = {
            PreferencesTopBar(
                title = stringResource(R.string.decoder),
                navigationIcon = { BackButtonContent(onNavigateUp).invoke(currentComposer, 0) },
            )
        },
    ) {
        item {
            // The click handler is a SwitchSupplier cast to a no-argument function; it is rebuilt
            // each time this item recomposes.
            PreferenceClickRow(
                title = stringResource(R.string.decoder_priority),
                summary = optionTitle(preferences.decoderPriority),
                onClick = SwitchSupplier(viewModel, 21) as () -> Unit,
            )
        }
    }
    // Any non-null value shows the dialog; the value itself is not inspected.
    if (uiState.showDialog != null) {
        OptionsDialog(title = stringResource(R.string.decoder_priority), onDismissClick = viewModel::hideDialog) {
            // entries keeps declaration order, so the dialog lists the options in the order the
            // enum declares them.
            val options = DecoderPriority.entries.toTypedArray()
            // Items are addressed by index; ItemTypeLambda receives the same array, with 1 as its
            // kind, and serves as the per-index content type.
            items(options.size, contentType = ItemTypeLambda(options, 1)) { index ->
                optionItem(options[index], options[index] == preferences.decoderPriority, viewModel)
            }
        }
    }
}
