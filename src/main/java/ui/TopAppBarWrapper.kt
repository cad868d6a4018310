/*
 * Wraps material3 top app bars so that Java callers can pass ComposableLambda slots. Each function
 * forwards the title, navigation icon and actions to CenterAlignedTopAppBar or TopAppBar, invoking
 * each lambda with the current composer and 0 as change flags. TopBar and content draw a centred
 * bar with a bold title. topAppBar draws a start-aligned bar with an ellipsized title and accepts
 * null slots.
 */
package ui

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.BoldTitleContent
import app.ui.EllipsisTextContent

/**
 * The app's top bars (trace TopAppBar.kt): NextCenterAlignedTopAppBar, whose title is
 * [BoldTitleContent], and NextTopAppBar, whose title is [EllipsisTextContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarWrapper {

    /**
     * A null modifier falls back to the plain Modifier, and the colours stay at the material
     * defaults.
     */
    @JvmStatic
    @Composable
    fun TopBar(
        title: String,
        modifier: Modifier?,
        navigationIcon: ComposableLambda,
        actions: ComposableLambda,
        scrollBehavior: TopAppBarScrollBehavior?,
    ) {
        // actions is invoked with the slot's RowScope receiver (this) ahead of the composer,
        // because the actions slot runs inside a row.
        CenterAlignedTopAppBar(
            title = { BoldTitleContent(title).invoke(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
            actions = { actions.invoke(this, currentComposer, 0) },
            scrollBehavior = scrollBehavior,
        )
    }

    /** NextCenterAlignedTopAppBar with its colours. */
    @JvmStatic
    @Composable
    fun content(title: String, modifier: Modifier, navigationIcon: ComposableLambda, actions: ComposableLambda, colors: TopAppBarColors) {
        // Unlike TopBar, this takes explicit colours, passes no scroll behaviour and requires a
        // non-null modifier.
        CenterAlignedTopAppBar(
            title = { BoldTitleContent(title).invoke(currentComposer, 0) },
            modifier = modifier,
            navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
            actions = { actions.invoke(this, currentComposer, 0) },
            colors = colors,
        )
    }

    /** NextTopAppBar: a one-line title. */
    @JvmStatic
    @Composable
    fun topAppBar(
        title: String,
        modifier: Modifier = Modifier,
        navigationIcon: ComposableLambda? = null,
        actions: ComposableLambda? = null,
        colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
        scrollBehavior: TopAppBarScrollBehavior? = null,
    ) {
        // A null navigationIcon or actions leaves that slot empty, because the safe call skips
        // invoking it.
        TopAppBar(
            title = { EllipsisTextContent(title).invoke(currentComposer, 0) },
            modifier = modifier,
            navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
            actions = { actions?.invoke(this, currentComposer, 0) },
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }
}
