package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// The top bars' pieces of the shared UI (trace TopAppBar.kt), as their restart lambdas and
// composable singletons in this package call them.

/** An icon with its label and trailing [content]; dimmed when not [enabled]. */
object IconContent {
    @JvmStatic
    @Composable
    fun content(
        label: String,
        modifier: Modifier = Modifier,
        contentDescription: String? = null,
        icon: ImageVector,
        enabled: Boolean = true,
        content: ComposableLambda? = null,
    ) {
        // When disabled, the alpha dims the whole row: icon, label and content. The row still lays
        // out the same.
        Row(modifier.alpha(if (enabled) 1f else 0.38f), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription)
            Text(label, Modifier.padding(horizontal = 8.dp))
            // A null content adds nothing after the label.
            content?.invoke(currentComposer, 0)
        }
    }
}

/** The top bar's action button (the "More" icon, [TopAppBarLambdas.moreIconLambda]). */
object ActionContent {
    @JvmStatic
    @Composable
    fun content(onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            TopAppBarLambdas.moreIconLambda.invoke(currentComposer, 0)
        }
    }

    @JvmStatic
    @Composable
    fun contentWithDefaults(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
        // Only forwards, so Kotlin callers get the defaults for modifier and enabled.
        content(onClick, modifier, enabled)
    }
}

/** Bodies of the top bars' action singletons: the settings button, none, the "More" button. */
class ActionsLambdaBody private constructor(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Kind 1 matches no branch, so alternateActionsBody draws nothing.
        when (kind) {
            0 -> TopAppBarLambdas.topAppBarNavigation.invoke(composer, 0)
            2 -> {
                // The cast lets the composable lambda be called directly with the outer composer
                // and changed flags 0.
                val button: @Composable () -> Unit = { IconButton(onClick = {}) { TopAppBarLambdas.moreIconLambda.invoke(currentComposer, 0) } }
                @Suppress("UNCHECKED_CAST")
                (button as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }

    companion object {
        @JvmField val defaultActionsBody = ActionsLambdaBody(0)
        @JvmField val alternateActionsBody = ActionsLambdaBody(1)
        @JvmField val moreActionsBody = ActionsLambdaBody(2)
    }
}

/** Bodies of [ComposableLambdas]' two singletons: they draw nothing. */
class ComposableBodies private constructor() : Function2<Composer, Int, Unit> {
    /**
     * Both instances draw nothing and differ only by identity.
     */
    override fun invoke(composer: Composer, changed: Int) {}

    companion object {
        @JvmField val mainBody = ComposableBodies()
        @JvmField val altBody = ComposableBodies()
    }
}
