/*
 * Lays out a full-screen padded column, centred both ways, with the explanatory text and a grant
 * button under it whose label comes from resources. The button's click goes straight to
 * onGrantClick, so the caller decides how the permission is requested.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradelin.goplayer.R

/** Shown while the storage permission is missing: why it is needed, and a button to grant it. */
@Composable
fun PermissionDetailView(text: String, onGrantClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = text, textAlign = TextAlign.Center)
        // The top padding keeps the button apart from the text above it.
        Button(onClick = onGrantClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.grant_permission))
        }
    }
}
