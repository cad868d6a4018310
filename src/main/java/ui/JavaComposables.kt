@file:JvmName("JavaComposables")

package ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

// Material3 composables whose JVM names are mangled (inline-class parameters) and so can't be
// called from Java; the Java content lambdas call these instead, with the arguments they pass.

/** material3 `FloatingActionButton` as the picker's Java content calls it (all styling at defaults). */
@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    shape: Shape? = null,
    containerColor: Long = 0L,
    contentColor: Long = 0L,
    elevation: FloatingActionButtonElevation? = null,
    interactionSource: MutableInteractionSource? = null,
    content: ComposableLambda,
) {
    // Only onClick and modifier are passed on. The shape, colours, elevation and interaction
    // source fall back to Material3 defaults.
    androidx.compose.material3.FloatingActionButton(onClick = onClick, modifier = modifier ?: Modifier) {
        // Passing 0 as changed leaves the content to compare its own inputs.
        content.invoke(currentComposer, 0)
    }
}

/** material3 `Text` with the default style. */
@Composable
fun Text(text: String) {
    // Names the modifier so the call resolves to Material3 Text, not to this function.
    Text(text = text, modifier = Modifier)
}

/** material3 `Surface` with its defaults. */
@Composable
fun Surface(content: ComposableLambda) {
    // Names the modifier so the call resolves to Material3 Surface, not to this function.
    Surface(modifier = Modifier) { content.invoke(currentComposer, 0) }
}

/** material3 `Icon` with the default tint. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?) {
    // Names the modifier so the call resolves to Material3 Icon, not to this function.
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = Modifier)
}

/** An `IconButton` showing [imageVector]. */
@Composable
fun IconButtonIcon(onClick: () -> Unit, imageVector: ImageVector, contentDescription: String?) {
    IconButton(onClick = onClick) {
        // A null contentDescription makes the icon decorative for accessibility services.
        Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = Modifier)
    }
}
