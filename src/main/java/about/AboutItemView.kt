/*
 * Draws a full-width clickable row with an icon, a gap, then a column holding a title from a
 * string resource and an optional summary. Every value is fixed in the constructor, and invoke
 * must run inside a ColumnScope composable.
 */
package about

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R

class AboutItemView(
	@param:DrawableRes private val icon: Int,
	@param:StringRes private val title: Int,
	private val summary: String?,
	private val onClick: () -> Unit,
) {
	
	@Composable
	operator fun invoke(scope: ColumnScope) = with(scope) {
		// Remembered with no key, so the same source survives recompositions and the ripple's
		// press state stays tied to this row.
		val interactionSource = remember { MutableInteractionSource() }
		
		// clickable comes before padding, so the whole padded area takes taps and shows the
		// ripple, not only the inner content.
		Row(modifier = Modifier
			.fillMaxWidth()
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(),
				onClick = onClick,
			)
			.padding(dimensionResource(R.dimen.app_padding)),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// A null contentDescription marks the icon as decorative, so accessibility services
			// skip it.
			Icon(
				painter = painterResource(icon),
				contentDescription = null,
			)
			
			// The same app_padding dimension serves as the outer padding and as this gap, so
			// changing it moves both together.
			Spacer(Modifier.width(dimensionResource(R.dimen.app_padding)))
			
			Column(
				modifier = Modifier.fillMaxWidth(),
				horizontalAlignment = Alignment.Start,
			) {
				Row(
					modifier = Modifier,
					verticalAlignment = Alignment.CenterVertically,
				) {
					Text(
						text = stringResource(title),
						style = MaterialTheme.typography.titleMedium,
					)
				}
				// When summary is null, the column holds only the title, so the row gets shorter
				// and shows no empty second line.
				summary?.let {
					Text(
						text = it,
						style = MaterialTheme.typography.bodyMedium,
					)
				}
			}
		}
	}
	
}
