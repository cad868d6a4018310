/*
 * Supplies three composable content lambdas for the launcher screen, picked by kind. Kinds 0 and 1
 * show the agree and disagree button labels from string resources. Any other kind shows
 * activity.randomMark in the launcher_mark colour. Each takes a scope, the Composer and a
 * changed-bits Int. Each wraps its Text in trace events when tracing is on and runs it through
 * slot with that composer.
 */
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
import com.bradelin.goplayer.R
import com.bradelin.goplayer.launcher.LauncherActivity

/**
 * p1 must be a RowScope for kinds 0 and 1 and an AnimatedVisibilityScope otherwise, and p2 a
 * Composer, or the casts throw; p3 may be any Number and is narrowed to Int.
 */
class LauncherContentSlots(private val activity: LauncherActivity, private val kind: Int) : Function3<Any,Any,Any,Any> { override fun invoke(p1: Any, p2: Any, p3: Any): Any { when (kind) { 0 -> {
                         val buttonScope: RowScope = p1 as RowScope
                         val composer: Composer = p2 as Composer
                         val dirty: Int = (p3 as Number).toInt()
                         // The body is skipped only when dirty masked with 17 equals 16 and the
                         // composer is skipping. For example, dirty 16 gives 16 and skips, while
                         // dirty 17 gives 17 and dirty 0 gives 0, so both of those run the body.
                         if (((dirty and 17) != 16) || !composer.skipping) {
                             if (isTraceInProgress()) traceEventStart(1249612528,dirty,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LauncherActivity.kt:154)")
                             // The label is read from resources every time the body runs, and the
                             // inner lambda gets 0 as its changed bits.
                             slot { Text(((activity).getString(R.string.authorization_agree))) }(composer, 0)
                             if (isTraceInProgress()) traceEventEnd()
                         } else {
                             // Skipping keeps the Text emitted earlier instead of emitting it
                             // again.
                             composer.skipToGroupEnd()
                         }
                         return kotlin.Unit
                       }

                                1 -> {
                                        var textButtonScope: RowScope = p1 as RowScope
                                        var composer: Composer = p2 as Composer
                                        var dirty: Int = (p3 as Number).toInt()
                                        // This is the same skip test as kind 0 with the branches
                                        // swapped.
                                        if (((dirty and 17) == 16) && composer.skipping) {
                                                composer.skipToGroupEnd()
                                        }
                                        else {
                                                if (isTraceInProgress()) traceEventStart(-1441093571,dirty,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LauncherActivity.kt:161)")
                                                slot { Text(((activity).getString(R.string.authorization_disagree))) }(composer, 0)
                                                if (isTraceInProgress()) traceEventEnd()
                                        }
                                        return kotlin.Unit
                                }

                                else -> {
                                        var visibilityScope: AnimatedVisibilityScope = p1 as AnimatedVisibilityScope
                                        var composer: Composer = p2 as Composer
                                        var dirty: Int = (p3 as Number).toInt()
                                        // This branch has no skip test, so every call re-emits the
                                        // Text.
                                        if (isTraceInProgress()) traceEventStart(1331611050,dirty,-1,"com.bradelin.goplayer.launcher.LauncherActivity.ContentView.<anonymous>.<anonymous> (LauncherActivity.kt:175)")
                                        // randomMark is read on each call, so a new value shows
                                        // the next time this slot runs.
                                        slot { Text(activity.randomMark, color = colorResource(R.color.launcher_mark)) }(composer, 0)
                                        if (isTraceInProgress()) traceEventEnd()
                                        return kotlin.Unit
                                }
            } } }

/** A composable body run with the composer this slot was handed. */
@Suppress("UNCHECKED_CAST")
private fun slot(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit
