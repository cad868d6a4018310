@file:JvmName("OptionItems")

package com.bradelin.goplayer.settings.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel
import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel
import prefs.DecoderPriority
import prefs.DoubleTapGesture
import prefs.Font
import prefs.SortBy
import prefs.ThemeConfig

/** One option row of a settings dialog; a click stores [option] through [viewModel]. */
@Composable
fun optionItem(option: Any, selected: Boolean, viewModel: Any) {
    OptionRow(text = optionTitle(option), selected = selected, onClick = {
        when (viewModel) {
            is AppearancePreferencesViewModel -> viewModel.updateThemeConfig(option as ThemeConfig)
            is DecoderPreferencesViewModel -> viewModel.updateDecoderPriority(option as DecoderPriority)
            is SubtitlePreferencesViewModel -> viewModel.updateFont(option as Font)
        }
    })
}

@Composable
fun optionTitle(option: Any): String = stringResource(
    when (option) {
        ThemeConfig.SYSTEM -> R.string.theme_system
        ThemeConfig.OFF -> R.string.theme_off
        ThemeConfig.ON -> R.string.theme_on
        DecoderPriority.DEVICE_ONLY -> R.string.decoder_device_only
        DecoderPriority.PREFER_DEVICE -> R.string.decoder_prefer_device
        DecoderPriority.PREFER_APP -> R.string.decoder_prefer_app
        Font.MONOSPACE -> R.string.font_monospace
        Font.SANS_SERIF -> R.string.font_sans_serif
        Font.SERIF -> R.string.font_serif
        DoubleTapGesture.FAST_FORWARD_AND_REWIND -> R.string.seek
        DoubleTapGesture.BOTH -> R.string.seek_and_play_pause
        DoubleTapGesture.PLAY_PAUSE -> R.string.play_pause
        DoubleTapGesture.NONE -> R.string.none
        SortBy.TITLE -> R.string.sort_title
        SortBy.LENGTH -> R.string.sort_length
        SortBy.PATH -> R.string.sort_path
        SortBy.SIZE -> R.string.sort_size
        SortBy.DATE -> R.string.sort_date
        else -> R.string.font_default
    },
)
