/*
 * Supplies each row of a lazy list of strings: it looks up the string at the row index and shows
 * it as one ellipsized bodyLarge text, inside a replaceable group, unless the composer skips.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package feature.videopicker.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow
import kotlin.jvm.internal.Lambda

class TextItemContent(
    val items: List<String>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // Row content, run on the caller's composer from invoke below.
    private val itemText: @Composable (String) -> Unit = { text ->
        Text(
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
            text = text
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller leaves the scope bits (6) unset, the composer is asked whether itemScope
        // changed, adding 4 if so or 2 if not; the index bits (0x30) are filled the same way with
        // 32 or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: changed = 128 with scope and index unchanged gives dirty = 146, which stays 146
        // after masking with 0x93, so the first argument is false and the composer may skip;
        // changed = 0 gives 18 and the row is emitted.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // index must lie within items, otherwise this throws IndexOutOfBoundsException.
            val text = items[index]
            composer.startReplaceGroup(-720918996)
            (itemText as androidx.compose.runtime.internal.ComposableLambda).invoke(text, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
