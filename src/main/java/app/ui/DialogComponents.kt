/*
 * Two thin wrappers over Material3 AlertDialog. The simple one builds the title text and Done and
 * Cancel buttons from string resources around the caller's content. The general one forwards the
 * caller's slots and properties. ComposableLambda slots are invoked with the current composer and
 * a changed mask of 0.
 */
package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.bradelin.goplayer.R

/** The app's dialogs: a simple one (title, content, done / cancel) and the general one. */
object DialogComponents {

    @JvmStatic
    @Composable
    fun simpleDialog(title: String, onDismiss: () -> Unit, onConfirm: () -> Unit, content: ComposableLambda) {
        // Cancel and a dismiss request from outside the dialog both call onDismiss, so callers
        // cannot tell them apart; only Done calls onConfirm.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = { content.invoke(currentComposer, 0) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.done)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        )
    }

    @JvmStatic
    @Composable
    fun dialog(
        onDismissRequest: () -> Unit,
        title: ComposableLambda,
        text: ComposableLambda,
        modifier: Modifier = Modifier,
        confirmButton: ComposableLambda? = null,
        dismissButton: ComposableLambda? = null,
        properties: DialogProperties = DialogDefaults.dialogProperties,
    ) {
        // AlertDialog requires confirmButton, so a null confirmButton still yields an empty slot.
        // A null dismissButton passes null and leaves that slot out.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton?.invoke(currentComposer, 0) },
            modifier = modifier,
            dismissButton = dismissButton?.let { { it.invoke(currentComposer, 0) } },
            title = { title.invoke(currentComposer, 0) },
            text = { text.invoke(currentComposer, 0) },
            properties = properties,
        )
    }
}
