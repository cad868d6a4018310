/*
 * Shows a Material alert dialog whose confirm button calls onConfirmButtonClick. Its cancel button
 * and a dismissal outside the dialog both call onDismissRequest, and a null modifier falls back to
 * the empty Modifier.
 */
package app.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R

/** Asks again for a permission the user refused: the hint ([RationaleComposables.rationaleTextLambda]) as title, [text] as body. */
@Composable
fun PermissionRationaleDialog(text: String, modifier: Modifier?, onConfirmButtonClick: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        title = { RationaleComposables.rationaleTextLambda.invoke(currentComposer, 0) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirmButtonClick) { Text(stringResource(R.string.grant_permission)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
    )
}
