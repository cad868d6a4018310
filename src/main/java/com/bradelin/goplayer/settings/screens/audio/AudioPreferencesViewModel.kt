/*
 * Holds the audio screen's state: preferences mirrors the repository's player preferences and
 * uiState tracks the open dialog. Each toggle or language change launches a coroutine on
 * viewModelScope that builds a job object with this view model. hideDialog resets uiState to a
 * fresh default.
 */
package com.bradelin.goplayer.settings.screens.audio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioPreferencesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.PlayerPreferences
import preferences.SettingsRepository
import settings.audio.coroutines.ToggleRequireAudioFocusJob
import settings.audio.coroutines.PreferredAudioLanguageJob
import settings.audio.coroutines.TogglePauseOnHeadsetDisconnectJob
import settings.audio.coroutines.ToggleShowSystemVolumePanelJob
import settings.audio.coroutines.ToggleVolumeBoostJob
import settings.audio.coroutines.PreferenceActions

/** The audio settings screen's preferences. */
class AudioPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    /**
     * Collection starts eagerly at construction and lasts until the scope is cancelled; the screen
     * reads PlayerPreferences() until the repository's first emission.
     */
    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /** The open dialog; SwitchSupplier kind 19 opens it. */
    val uiState = MutableStateFlow(AudioPreferencesUiState())

    val actions = PreferenceActions(preferencesRepository)

    /**
     * Replaces the whole state with a default instance; the screen hides the dialog whenever
     * showDialog is null.
     */
    fun hideDialog() {
        uiState.value = AudioPreferencesUiState()
    }

    /**
     * Each of these methods returns the launched Job at once, without waiting. The job object is
     * built inside that coroutine, so it is cancelled along with viewModelScope.
     */
    fun toggleRequireAudioFocus() = viewModelScope.launch { ToggleRequireAudioFocusJob(this@AudioPreferencesViewModel) }

    fun togglePauseOnHeadsetDisconnect() = viewModelScope.launch { TogglePauseOnHeadsetDisconnectJob(this@AudioPreferencesViewModel) }

    fun toggleShowSystemVolumePanel() = viewModelScope.launch { ToggleShowSystemVolumePanelJob(this@AudioPreferencesViewModel) }

    fun toggleVolumeBoost() = viewModelScope.launch { ToggleVolumeBoostJob(this@AudioPreferencesViewModel) }

    /**
     * The code is passed on as given; the screen sends "" for the device default.
     */
    fun updatePreferredAudioLanguage(language: String) = viewModelScope.launch { PreferredAudioLanguageJob(this@AudioPreferencesViewModel, language) }
}
