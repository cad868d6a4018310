/*
 * Builds the body of an options bottom sheet as one column: a centered title, a 20dp gap, then
 * caller-supplied rows, padded 8dp above the navigation bar inset. It implements Function3 over
 * ColumnScope, Composer and change flags, so it can be passed wherever column content is expected.
 * invoke decides whether to skip, wraps the work in optional trace events, and runs sheetBody on
 * the composer it was given.
 */
package feature.videopicker.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * title is shown on at most two lines, ending in an ellipsis when longer; content runs inside the
 * column after the spacer and receives that column's scope.
 */
class OptionsSheetContent(
    val title: String,
    val content: ComposableLambda
) : Function3<ColumnScope, Composer, Int, Unit> {

    // Sheet body, run on the caller's composer from invoke below.
    private val sheetBody: @Composable () -> Unit = {
        val modifier = Modifier.Companion
            .padding(bottom = WindowInsets.Companion.navigationBars.asPaddingValues().calculateBottomPadding())
            .padding(bottom = 8.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Text(
                    maxLines = 2,
                    modifier = Modifier.Companion.padding(horizontal = 20.dp).fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                    text = title,
                    textAlign = TextAlign.Companion.Center
                )
                Spacer(modifier = Modifier.Companion.height(20.dp))
                content.invoke(this, currentComposer, 6)
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when masking with 0x11 leaves exactly 16 and the composer reports skipping:
        // changed = 16 gives 16 and may skip, while changed = 17 or 0 gives 17 or 0 and always
        // runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is opened and closed around the body only when isTraceInProgress reports
            // true at each point; the body runs either way.
            if (isTraceInProgress()) {
                traceEventStart(
                    1876247014, changed, -1,
                    "com.bradelin.goplayer.feature.videopicker.composables.OptionsBottomSheet.<anonymous> (MediaContent.kt:144)"
                )
            }
            (sheetBody as Function2<Composer, Int, Unit>).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
