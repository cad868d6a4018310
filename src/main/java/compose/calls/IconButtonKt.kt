@file:JvmName("IconButtonKt")

package compose.calls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

// Material3's `IconButton` as Java calls it with a ComposableLambda content (javac won't take a
// ComposableLambda for the library's `Function2<…, Unit>` parameter): the same composable.

@Composable
@JvmName("IconButton")
fun iconButton(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: ComposableLambda,
) {
    // A null modifier or null colours fall back to Modifier and the default icon button colours;
    // content runs with the current composer and 0 as its changed flags.
    IconButton(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource) {
        content.invoke(currentComposer, 0)
    }
}
