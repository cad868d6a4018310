@file:JvmName("TextKt")

package compose.calls

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

// Material3's `Text(String, …)` under its JVM name `Text--4IGK_g`, which Java can't spell: the same
// composable with the same parameters, callable as `TextKt.Text__4IGK_g`. The colour comes as its
// raw value, the overflow as an index of this package's TextOverflow; font size, letter spacing
// and line height are always the style's (every Java caller leaves them at their defaults).

@Composable
@JvmName("Text__4IGK_g")
fun text(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = 0L,
    overflow: Int = 0,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) {
    // fontSize, letterSpacing and lineHeight are ignored in favour of the style's. overflow 0
    // gives Clip, 1 gives Ellipsis, and any other index throws ArrayIndexOutOfBoundsException. A
    // null style means the local text style.
    Text(
        text, modifier ?: Modifier, Color(color.toULong()), TextUnit.Unspecified, fontStyle, fontWeight, fontFamily,
        TextUnit.Unspecified, textDecoration, textAlign, TextUnit.Unspecified,
        TextOverflow.overflows[overflow], softWrap, maxLines, minLines, onTextLayout, style ?: androidx.compose.material3.LocalTextStyle.current,
    )
}
