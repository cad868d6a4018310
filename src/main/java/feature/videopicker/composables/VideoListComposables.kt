/*
 * Shows a list of videos with rename and delete actions, or a centered spinner until the result is
 * a Success. Clicking a row plays the video. The two icon buttons only record which video is
 * targeted, and that record opens a delete confirmation or a rename dialog drawn after the list.
 * Confirming either dialog calls the matching callback and then clears the target, which closes
 * the dialog.
 */
package feature.videopicker.composables

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.picker.model.Result
import app.picker.model.Success
import com.bradelin.goplayer.R
import media.ActionHolder
import media.ItemHolder

/** The picker's video list (trace MediaPickerScreen.kt:305, all-videos layout) and its rows. */
object VideoListComposables {

    @JvmStatic
    @Composable
    fun MediaContent(
        result: Result,
        preferences: ActionHolder,
        onVideoClick: (Uri) -> Unit,
        onRenameVideo: (Uri, String) -> Unit,
        onDeleteVideo: (String) -> Unit,
        onVideoLoaded: (Uri) -> Unit,
    ) {
        // Any result that is not a Success shows the spinner. Returning early also means the
        // dialog state below is remembered only while data is shown, so an open dialog is dropped
        // if the result stops being a Success.
        if (result !is Success) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        var toDelete by remember { mutableStateOf<ItemHolder?>(null) }
        var toRename by remember { mutableStateOf<ItemHolder?>(null) }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by the uri string, and LazyColumn requires keys to be unique, so two
            // entries with the same uri are not allowed.
            items(result.data, key = { it.uri }) { video ->
                ListItem(
                    headlineContent = { Text(video.medium.filename) },
                    supportingContent = {
                        if (preferences.showPath) Text(video.medium.parentPath)
                    },
                    trailingContent = {
                        Row {
                            // Only marks the video; the rename dialog below opens on the next
                            // recomposition.
                            IconButton(onClick = { toRename = video }) {
                                Icon(Icons.Rounded.Edit, contentDescription = stringResource(R.string.rename))
                            }
                            // Same for delete: nothing is removed until the dialog is confirmed.
                            IconButton(onClick = { toDelete = video }) {
                                Icon(Icons.Rounded.Delete, contentDescription = stringResource(R.string.delete))
                            }
                        }
                    },
                    modifier = Modifier.clickable { onVideoClick(Uri.parse(video.uri)) },
                )
            }
        }
        // The delete dialog lists just this one filename and passes the uri string, not a parsed
        // Uri, to onDeleteVideo.
        toDelete?.let { video ->
            ListContent.deleteDialog(
                stringResource(R.string.delete_file),
                { toDelete = null },
                { onDeleteVideo(video.uri); toDelete = null },
                listOf(video.medium.filename),
                Modifier,
            )
        }
        // The text field starts at the current filename and resets whenever a different video is
        // chosen, because its remember is keyed by the video. Confirm sends the text as typed,
        // even if it is unchanged or empty.
        toRename?.let { video ->
            var name by remember(video) { mutableStateOf(video.medium.filename) }
            AlertDialog(
                onDismissRequest = { toRename = null },
                title = { Text(stringResource(R.string.rename)) },
                text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
                confirmButton = {
                    TextButton(onClick = { onRenameVideo(Uri.parse(video.uri), name); toRename = null }) {
                        Text(stringResource(R.string.rename))
                    }
                },
                dismissButton = { TextButton(onClick = { toRename = null }) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }

    /** A label with its value at the end of the row. */
    @JvmStatic
    @Composable
    fun labeledValue(label: String, value: String, modifier: Modifier) {
        // The caller's modifier comes first and fillMaxWidth is added after it, so SpaceBetween
        // has the full width to push the value to the end.
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label)
            Text(value)
        }
    }
}
