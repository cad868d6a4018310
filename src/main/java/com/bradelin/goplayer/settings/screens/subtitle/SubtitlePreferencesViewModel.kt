/*
 * Mirrors the player preferences for the subtitle screen and writes its three settings. The font
 * is written by copying subtitle preferences with only subtitleFont changed. The size and the
 * encoding go through updater objects built inside launched coroutines.
 */
package com.bradelin.goplayer.settings.screens.subtitle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.subtitle.pref.IntSettingUpdater
import app.subtitle.pref.StringSettingUpdater
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.PlayerPreferences
import preferences.SettingsRepository
import prefs.Font

/** The subtitle settings screen's preferences. */
class SubtitlePreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /**
     * The font is written through updateSubtitlePreferences but read back here through
     * playerPreferences.
     */
    fun updateFont(font: Font) = viewModelScope.launch {
        preferencesRepository.updateSubtitlePreferences { it.copy(subtitleFont = font) }
    }

    /**
     * The screen passes sizes already rounded and within 15 to 60; no check is made here.
     */
    fun updateTextSize(size: Int) = viewModelScope.launch { IntSettingUpdater(this@SubtitlePreferencesViewModel, size) }

    fun updateTextEncoding(encoding: String) =
        viewModelScope.launch { StringSettingUpdater(this@SubtitlePreferencesViewModel, encoding) }
}
