/*
 * Shows a spinner until the folder list has loaded, then one row per folder with a delete button,
 * plus a confirmation dialog for the folder picked for deletion. A row click goes straight to
 * onFolderClick; a folder is deleted only once the dialog is confirmed.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.picker.model.CombinedSuccess
import app.picker.model.ListResult
import com.bradelin.goplayer.R
import feature.videopicker.composables.ListContent
import media.ActionHolder

/** The picker's folder list (trace MediaPickerScreen.kt:305, list layout). */
object MediaListComposables {

    @JvmStatic
    @Composable
    fun MediaList(
        result: ListResult,
        preferences: ActionHolder,
        onFolderClick: (String) -> Unit,
        onDeleteFolder: (String) -> Unit,
    ) {
        // Any result other than CombinedSuccess, loading or failed alike, shows only the centered
        // spinner.
        if (result !is CombinedSuccess) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        // Path of the folder awaiting confirmation; it is remembered across recompositions and
        // stays null while no dialog is up.
        var toDelete by remember { mutableStateOf<String?>(null) }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by directory path so they keep their state when the list changes;
            // LazyColumn requires these keys to be unique.
            items(result.data, key = { it.directory.path }) { folder ->
                ListItem(
                    headlineContent = { Text(folder.directory.filename) },
                    supportingContent = {
                        Text(pluralStringResource(R.plurals.number_of_videos, folder.entries.size, folder.entries.size))
                    },
                    trailingContent = {
                        IconButton(onClick = { toDelete = folder.directory.path }) {
                            // The button only marks the folder; nothing is deleted here.
                            Icon(Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete))
                        }
                    },
                    modifier = Modifier.clickable { onFolderClick(folder.directory.path) },
                )
            }
        }
        // Confirm deletes and then clears toDelete, while dismiss only clears it, so either way
        // the dialog closes; the dialog lists just this one path.
        toDelete?.let { path ->
            ListContent.deleteDialog(
                stringResource(R.string.delete_folder),
                { toDelete = null },
                { onDeleteFolder(path); toDelete = null },
                listOf(path),
                Modifier,
            )
        }
    }
}
