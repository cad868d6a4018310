/*
 * Wraps three Material3 and lazy-list building blocks as static functions so Java code can call
 * them: a delete confirmation dialog, a modal bottom sheet and a plain LazyColumn. The dialog and
 * the sheet build their inner content from the TextItemContent and OptionsSheetContent lambda
 * objects and invoke those directly with the current Composer.
 */
package feature.videopicker.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradelin.goplayer.R

/** The picker's dialogs, sheets and lists: the delete confirmation, the options bottom sheet, a lazy list. */
@OptIn(ExperimentalMaterial3Api::class)
object ListContent {

    /** Confirms deleting [items] (their names listed, one [TextItemContent] row each). */
    @JvmStatic
    @Composable
    fun deleteDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit, items: List<String>, modifier: Modifier) {
        // Tapping outside, pressing back and the cancel button all call onDismiss; only the delete
        // button calls onConfirm.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier,
            title = { Text(title) },
            text = {
                val rows = TextItemContent(items)
                LazyColumn(Modifier.heightIn(max = 240.dp)) {
                    // Each row is drawn by calling the lambda object with this item scope, the
                    // index and the current Composer; the list is capped at 240dp so a long list
                    // of names scrolls inside the dialog.
                    items(items.size) { index -> rows.invoke(this, index, currentComposer, 0) }
                }
            },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }

    /** The options bottom sheet: [OptionsSheetContent] with [title] over [content]. */
    @JvmStatic
    @Composable
    fun bottomSheet(title: String, onDismiss: () -> Unit, sheetState: SheetState, content: ComposableLambda) {
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            // The sheet's ColumnScope is passed on, so the content lays out in the sheet's column.
            OptionsSheetContent(title, content).invoke(this, currentComposer, 0)
        }
    }

    /** A lazy column with the given arrangement and alignment. */
    @JvmStatic
    @Composable
    fun lazyList(modifier: Modifier, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, content: LazyListScope.() -> Unit) {
        LazyColumn(modifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment, content = content)
    }
}
