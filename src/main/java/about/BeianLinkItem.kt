/*
 * Adds the filing link at the end of the about list: an 18 dp spacer, then centred ClickableText.
 * A tap goes to AboutContentLambda in mode 1, which builds the view intent only at that moment.
 */
package about

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.bradelin.goplayer.R

class BeianLinkItem(private val context: Context) {
	
	@Composable
	operator fun invoke(scope: LazyItemScope) = with(scope) {
		Spacer(
			modifier = Modifier
				.height(18.dp)
				.fillMaxWidth(),
		)
		
		// fillMaxSize inside a lazy item has no bounded height to fill, so the box effectively
		// spans the width and centres the text horizontally.
		Box(
			modifier = Modifier
				.fillMaxSize(),
			contentAlignment = Alignment.Center,
		) {
			// The string is wrapped with no spans, so the whole text acts as one link and the
			// handler never uses the tapped offset.
			val text = AnnotatedString(stringResource(R.string.icp_beian_link))
			// remember keyed on context keeps one handler across recompositions.
			ClickableText(
				text = text,
				style = MaterialTheme.typography.labelMedium,
				onClick = remember(context) { AboutContentLambda(context, 1) },
			)
			
		}
	}
	
}
