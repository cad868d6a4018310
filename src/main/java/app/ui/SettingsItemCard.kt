/*
 * One clickable Material3 card for the Settings list. It fills the width and is inset on the
 * start, top and end by padding_vertical, but not at the bottom, so stacked cards are separated
 * only by each card's top inset. Inside, a row vertically centers the icon against a column of
 * title and summary.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import com.bradelin.goplayer.R

/** A Settings card: icon, title and summary; a click runs [action]. */
@Composable
fun SettingsItemCard(title: String, summary: String, icon: ImageVector, action: () -> Unit) {
    // onClick makes the whole card the click target, so a tap anywhere on it runs action.
    Card(
        onClick = action,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.padding_vertical),
                top = dimensionResource(R.dimen.padding_vertical),
                end = dimensionResource(R.dimen.padding_vertical),
            ),
    ) {
        // app_padding sets both the inner padding and the gap between the icon and the text
        // column.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.app_padding)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.app_padding)),
        ) {
            // A null contentDescription marks the icon as decorative; the title text next to it
            // carries the meaning.
            Icon(imageVector = icon, contentDescription = null)
            Column {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                Text(text = summary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
