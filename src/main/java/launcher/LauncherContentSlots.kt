package launcher

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import com.bradelin.goplayer.launcher.LauncherActivity

/**
 * The kind chosen at construction selects which slot content is drawn: 0 and 1 draw button labels,
 * any other value draws the mark text.
 */
class LauncherContentSlots(private val activity: LauncherActivity, private val kind: Int) : Function3<Any,Any,Any,Any> { override fun invoke(p1: Any, p2: Any, p3: Any): Any { val scaffoldPadding: Any = p1; val pager: Any = p2; val state: Any = p3; when (kind) { 0 -> {
                         val buttonScope: RowScope = scaffoldPadding as RowScope
                         val it: Composer = pager as Composer
                         val `$dirty`: Int = (state as Number).toInt()
                         // Bits masked by 17 equal to 16 mean the inputs did not change, so when
                         // the composer is skipping the body is skipped rather than redrawn.
                         if (((`$dirty` and 17) != 16) || !it.skipping) {
                             if (isTraceInProgress()) traceEventStart(1249612528,`$dirty`,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LauncherActivity.kt:154)")
                             slot { Text(((activity).getString(2131886597))) }(it, 0)
                             if (isTraceInProgress()) traceEventEnd()
                         } else {
                             it.skipToGroupEnd()
                         }
                         return kotlin.Unit
                       }

                                1 -> {
                                        var textButtonScope: RowScope = scaffoldPadding as RowScope
                                        var it: Composer = pager as Composer
                                        var `$dirty`: Int = (state as Number).toInt()
                                        // Same skip test as the first slot, with the branches in
                                        // the opposite order.
                                        if (((`$dirty` and 17) == 16) && it.skipping) {
                                                it.skipToGroupEnd()
                                        }
                                        else {
                                                if (isTraceInProgress()) traceEventStart(-1441093571,`$dirty`,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LauncherActivity.kt:161)")
                                                slot { Text(((activity).getString(2131886603))) }(it, 0)
                                                if (isTraceInProgress()) traceEventEnd()
                                        }
                                        return kotlin.Unit
                                }

                                else -> {
                                        var visibilityScope: AnimatedVisibilityScope = scaffoldPadding as AnimatedVisibilityScope
                                        var it: Composer = pager as Composer
                                        var `$dirty`: Int = (state as Number).toInt()
                                        // This slot has no skip check and always draws its text
                                        // when invoked.
                                        if (isTraceInProgress()) traceEventStart(1331611050,`$dirty`,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous> (LauncherActivity.kt:175)")
                                        slot { Text(activity.randomMark, color = colorResource(2131100481)) }(it, 0)
                                        if (isTraceInProgress()) traceEventEnd()
                                        return kotlin.Unit
                                }
            } } }

/** A composable body run with the composer this slot was handed. */
@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
