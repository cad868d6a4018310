/*
 * Builds the options sheet's body from one preferences value and reports every change through
 * onUpdate as a whole new copy, never changing anything in place. The caller must feed the updated
 * preferences back in, or the switches and chips keep showing the old state. The sort chips come
 * from sortByContent, which actionContent reuses with its own update lambda.
 */
package feature.videopicker.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.composables.optionTitle
import media.ActionHolder
import prefs.SortBy
import prefs.SortOrder

/** The options sheet's body: sort, order and layout of the picker. */
object OptionsSheetComposables {

    @JvmStatic
    @Composable
    fun actionContent(preferences: ActionHolder, onDismiss: () -> Unit, onUpdate: (ActionHolder) -> Unit) {
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Header row: the current sort's title, placed at the end of the row by labeledValue.
            VideoListComposables.labeledValue(stringResource(R.string.sort), optionTitle(preferences.sortBy), Modifier)
            sortByContent(preferences.sortBy, { onUpdate(preferences.copy(sortBy = it)) }, Modifier)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ascending), Modifier.weight(1f))
                // On means ASCENDING and off means DESCENDING, so only these two orders can come
                // out of this switch.
                Switch(
                    checked = preferences.sortOrder == SortOrder.ASCENDING,
                    onCheckedChange = {
                        onUpdate(preferences.copy(sortOrder = if (it) SortOrder.ASCENDING else SortOrder.DESCENDING))
                    },
                )
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.group_videos), Modifier.weight(1f))
                // The group-videos switch reads and writes useListLayout directly.
                Switch(checked = preferences.useListLayout, onCheckedChange = { onUpdate(preferences.copy(useListLayout = it)) })
            }
            // Done only calls onDismiss; each change was already sent when it was made.
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text(stringResource(R.string.done)) }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun sortByContent(sortBy: SortBy, onChange: (SortBy) -> Unit, modifier: Modifier) {
        FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per SortBy entry, in declaration order, and the FlowRow wraps them onto
            // more lines when they don't fit. Clicking the chip that is already selected still
            // calls onChange.
            SortBy.entries.forEach { option ->
                FilterChip(selected = option == sortBy, onClick = { onChange(option) }, label = { Text(optionTitle(option)) })
            }
        }
    }
}
