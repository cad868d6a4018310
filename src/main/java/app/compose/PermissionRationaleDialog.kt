package app.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R

/** Asks again for a permission the user refused: the hint as title, [text] as body. */
@Composable
fun PermissionRationaleDialog(text: String, modifier: Modifier?, onConfirmButtonClick: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        title = { Text(stringResource(R.string.permission_denied_permission_hint)) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirmButtonClick) { Text(stringResource(R.string.grant_permission)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) } },
    )
}
