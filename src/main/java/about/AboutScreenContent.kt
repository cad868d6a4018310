/*
 * Hosts the about screen as a full-height LazyColumn that applies the caller's padding and gets
 * its items from AboutContentLambda in mode 0.
 */
package about

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class AboutScreenContent(private val context: Context) {
	
	@Composable
	operator fun invoke(values: PaddingValues) = run {
		// Remembering the content keeps one object until context changes.
		LazyColumn(
			modifier = Modifier.fillMaxHeight(),
			contentPadding = values,
			content = remember(context) { AboutContentLambda(context, 0) },
		)
	}
	
}
