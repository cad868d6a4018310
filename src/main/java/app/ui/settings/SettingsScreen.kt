package app.ui.settings

import com.bradelin.goplayer.R
import navigation.NavigateUp
import app.compose.AboutScreenContent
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

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SettingsScreen(navigator: NavigateUp, onBack: OnBackAction) {
    // A pinned behavior keeps the top bar in place while content scrolls, and its nested scroll
    // connection is attached to the Scaffold so the bar can react to that scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { AboutScreenContent(scrollBehavior = scrollBehavior, navigator = navigator) },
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
                // Each card's action pairs onBack with a fixed index from 0 to 6 in display order,
                // so inserting or reordering cards changes which index each entry sends.
                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_country),
                    summary = stringResource(id = R.string.settings_item_country_summary),
                    icon = SettingsIcons.country,
                    action = remember(onBack) { SettingsItemAction(onBack, 0) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_bluetooth),
                    summary = stringResource(id = R.string.settings_item_bluetooth_summary),
                    icon = SettingsIcons.bluetooth,
                    action = remember(onBack) { SettingsItemAction(onBack, 1) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_text),
                    summary = stringResource(id = R.string.settings_item_text_summary),
                    icon = SettingsIcons.text,
                    action = remember(onBack) { SettingsItemAction(onBack, 2) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_notify),
                    summary = stringResource(id = R.string.settings_item_notify_summary),
                    icon = SettingsIcons.notify,
                    action = remember(onBack) { SettingsItemAction(onBack, 3) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_sound),
                    summary = stringResource(id = R.string.settings_item_sound_summary),
                    icon = SettingsIcons.sound,
                    action = remember(onBack) { SettingsItemAction(onBack, 4) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_privacy),
                    summary = stringResource(id = R.string.settings_item_privacy_summary),
                    icon = SettingsIcons.privacy,
                    action = remember(onBack) { SettingsItemAction(onBack, 5) },
                )

                SettingsItemCard(
                    title = stringResource(id = R.string.settings_item_sync),
                    summary = stringResource(id = R.string.settings_item_sync_summary),
                    icon = SettingsIcons.sync,
                    action = remember(onBack) { SettingsItemAction(onBack, 6) },
                )
            }
        }
    )
}
