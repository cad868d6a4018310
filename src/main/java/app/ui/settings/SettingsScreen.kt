/*
 * Renders a scrollable settings list under a pinned Material 3 top app bar, with seven cards that
 * all report through one click handler. The scroll behavior created first is shared by the
 * Scaffold's nested-scroll modifier and the top bar, so scrolling the column reaches the bar. Each
 * card gets its own action object built from that handler and a position index.
 */
package app.ui.settings

import com.bradelin.goplayer.R
import navigation.NavigateUp
import app.compose.SettingsTopBar
import app.dispatch.OnBackAction
import app.ui.SettingsItemCard
import app.ui.SettingsIcons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource

/**
 * Neither parameter is invoked here: navigator is handed to the top bar and onItemClick goes into
 * every card's action.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SettingsScreen(navigator: NavigateUp, onItemClick: OnBackAction) {
    // pinnedScrollBehavior is itself composable, so it is created during composition; the same
    // instance must feed both the nested-scroll connection and SettingsTopBar, or the bar would
    // not react to content scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Modifier order on the Column matters: innerPadding comes before verticalScroll, so the
    // scrolling viewport starts below the top bar. The horizontal safe-drawing insets come after
    // it, so they pad the scrolled content and keep cards clear of side system bars and cutouts in
    // landscape.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { SettingsTopBar(scrollBehavior = scrollBehavior, navigator = navigator) },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each card's action pairs onItemClick with a fixed index from 0 to 6 in display order,
                // so inserting or reordering cards changes which index each entry sends.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_country),
                    summary = stringResource(id = R.string.settings_item_country_summary),
                    icon = SettingsIcons.appearance,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 0) },
                )

                // remember keyed on onItemClick keeps the same action instance across
                // recompositions and rebuilds it only when a different handler is passed in; this
                // card sends index 1.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_bluetooth),
                    summary = stringResource(id = R.string.settings_item_bluetooth_summary),
                    icon = SettingsIcons.mediaLibrary,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 1) },
                )

                // stringResource is read again on each recomposition, so titles and summaries
                // follow configuration changes such as locale; this card sends index 2.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_text),
                    summary = stringResource(id = R.string.settings_item_text_summary),
                    icon = SettingsIcons.player,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 2) },
                )

                // Index 3, the fourth card from the top.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_notify),
                    summary = stringResource(id = R.string.settings_item_notify_summary),
                    icon = SettingsIcons.decoder,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 3) },
                )

                // Index 4.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_sound),
                    summary = stringResource(id = R.string.settings_item_sound_summary),
                    icon = SettingsIcons.audio,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 4) },
                )

                // Index 5.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_privacy),
                    summary = stringResource(id = R.string.settings_item_privacy_summary),
                    icon = SettingsIcons.subtitle,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 5) },
                )

                // Index 6 is the last one; a card appended after it would need index 7.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_sync),
                    summary = stringResource(id = R.string.settings_item_sync_summary),
                    icon = SettingsIcons.about,
                    action = remember(onItemClick) { SettingsItemAction(onItemClick, 6) },
                )
            }
        }
    )
}
