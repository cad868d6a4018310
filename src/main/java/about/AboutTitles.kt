package about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradelin.goplayer.R

/** The About list's head: the app's icon, name and version, then the description title. */
@Composable
fun LazyItemScope.LogoTitle() = AboutPreferenceLambdas.headerItem(this)

/** Title of the source-code rows. */
@Composable
fun OpenSourceCodeTitle() {
    // Both titles share SectionTitle's style and padding; only the string resource differs.
    SectionTitle(title = R.string.open_source_code)
}

/** Title of the filing row. */
@Composable
fun ChineseFeaturesTitle() {
    SectionTitle(title = R.string.filing_info)
}
