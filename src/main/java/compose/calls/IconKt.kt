@file:JvmName("IconKt")

package compose.calls

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Material3's `Icon(ImageVector, …, tint: Color)` under its JVM name `Icon-ww6aTOc`, which Java
// can't spell: the same composable, callable as `IconKt.Icon_ww6aTOc`.

@Composable
@JvmName("Icon_ww6aTOc")
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // toLong and toULong keep all 64 bits, so the tint's packed value round-trips to the same
    // Color; by default it is the local content colour.
    Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}
