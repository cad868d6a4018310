/*
 * Draws a Coil AsyncImagePainter with Compose's Image, passing the modifier, alignment and scaling
 * through unchanged.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** An image loaded by Coil. */
object ImageContent {
    @JvmStatic
    @Composable
    fun draw(modifier: Modifier, painter: AsyncImagePainter, alignment: Alignment, contentScale: ContentScale) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(painter = painter, contentDescription = null, modifier = modifier, alignment = alignment, contentScale = contentScale)
    }
}
