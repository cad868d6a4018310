/*
 * Renders one of three about rows picked by mode, where 0 and 1 are fixed rows and every other
 * value falls through to the feedback row. Each row hands ItemView a title resource, a summary, a
 * drawable and a ClickAction tagged with its own number.
 */
package about

import actions.ClickAction
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R

class AboutItemLambda(
	private val context: Context,
	private val mode: Int,
) {
	
	@Composable
	operator fun invoke(scope: LazyItemScope) = with(scope) {
		when (mode) {
			0 -> {
				// remember keyed on context keeps one ClickAction per row across recompositions,
				// so the callback stays stable until context changes.
				ItemView(
					title = R.string.homepage,
					summary = stringResource(R.string.github_url),
					icon = R.drawable.github,
					onClick = remember(context) { ClickAction(context, 3) },
				)
			}
			
			1 -> {
				ItemView(
					title = R.string.original_project,
					summary = stringResource(R.string.original_project_summary),
					icon = R.drawable.amvideoicon,
					onClick = remember(context) { ClickAction(context, 4) },
				)
			}
			
			else -> {
				ItemView(
					title = R.string.feedback,
					summary = "contact@mail.example",
					icon = R.drawable.feedback,
					onClick = remember(context) { ClickAction(context, 5) },
				)
			}
		}
	}
	
}
