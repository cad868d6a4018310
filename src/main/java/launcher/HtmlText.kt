/*
 * Renders an HTML string as clickable Compose text. HtmlCompat parses the string into a Spanned.
 * Its plain text and its bold, italic, underline and link spans are copied into an
 * AnnotatedString, which ClickableText draws. Each link also carries a "Hyperlink" string
 * annotation holding its URL. A tap looks up that annotation at the tapped character offset and
 * passes the URL to onLinkClick. Parsing is remembered per html, and building per parsed result
 * and linkStyle, so other recompositions reuse both.
 */
package launcher

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Left
    ),
    linkStyle: TextStyle = style.copy(color = MaterialTheme.colorScheme.primary),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: (String) -> Unit
) {
    // 1. 解析 HTML
    val spanned = remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // linkStyle is a key because its colour is built into the string; style is not, since it goes
    // straight to ClickableText and never enters the annotated string.
    val annotatedString = remember(spanned, linkStyle) {
        buildAnnotatedString {
            // The plain text is appended unchanged, so every span offset taken from spanned below
            // is also a valid offset in the annotated string.
            append(spanned.toString())

            // 2. 遍历所有样式,包括Bold Italic UnderLine等等
            val spans = spanned.getSpans(0, spanned.length, Any::class.java)
            // Spans are requested as Any, so every span type comes back; types not matched in the
            // when are dropped and only their text remains.
            spans.forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)

                when (span) {
                    is StyleSpan -> {
                        // A StyleSpan with any other style value, such as Typeface.NORMAL, adds no
                        // style.
                        when (span.style) {
                            Typeface.BOLD -> addStyle(
                                SpanStyle(fontWeight = FontWeight.Bold),
                                start,
                                end
                            )

                            Typeface.ITALIC -> addStyle(
                                SpanStyle(fontStyle = FontStyle.Italic),
                                start,
                                end
                            )

                            Typeface.BOLD_ITALIC -> addStyle(
                                SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold),
                                start,
                                end
                            )
                        }
                    }

                    is UnderlineSpan -> {
                        addStyle(
                            SpanStyle(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                    }

                    is URLSpan -> {
                        // Only the SpanStyle part of linkStyle is used, with underline forced on
                        // whatever linkStyle says.
                        addStyle(
                            linkStyle.toSpanStyle().copy(textDecoration = TextDecoration.Underline),
                            start,
                            end
                        )
                        // The annotation range equals the styled range, so a tap anywhere on the
                        // link text finds it; for "<a href='x'>Go</a> now" the link spans offsets
                        // 0 to 2, a tap at 1 yields "x" and a tap at 4 finds nothing.
                        addStringAnnotation(
                            tag = "Hyperlink",
                            annotation = span.url,
                            start = start,
                            end = end
                        )
                    }
                }
            }
        }
    }

    // The click handler asks for annotations covering just the tapped offset and takes the first
    // one; a tap on plain text finds none and calls nothing.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                "Hyperlink",
                offset,
                offset
            ).firstOrNull()?.let { annotation ->
                onLinkClick(annotation.item)
            }
        }
    )
}
