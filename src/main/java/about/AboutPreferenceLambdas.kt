/*
 * Three composable item lambdas for a lazy list on the about screen: a section title, the app
 * header followed by a description title, and one clickable item card.
 */
package about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.SerializerProvider
import com.bradelin.goplayer.R

object AboutPreferenceLambdas {
    val sectionTitleItem: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(title = R.string.pulldown_open_about_score)
    }

    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Header()
        SectionTitle(title = R.string.about_app_desc)
    }

    val itemViewItem: @Composable LazyItemScope.() -> Unit = {
        val noAction = remember { SerializerProvider(5) }
        ItemView(
            title = R.string.score_company,
            summary = "示例工作室",
            icon = R.drawable.baseline_person_24,
            onClick = { noAction() },
        )
    }
}
