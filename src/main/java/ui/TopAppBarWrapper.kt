package ui

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** The app's centre-aligned top bar (trace: NextCenterAlignedTopAppBar, bold title). */
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarWrapper {

    @JvmStatic
    @Composable
    fun TopBar(
        title: String,
        modifier: Modifier?,
        navigationIcon: ComposableLambda,
        actions: ComposableLambda,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        CenterAlignedTopAppBar(
            title = { Text(text = title, fontWeight = FontWeight.Bold) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
            actions = { actions.invoke(this, currentComposer, 0) },
            scrollBehavior = scrollBehavior,
        )
    }
}
