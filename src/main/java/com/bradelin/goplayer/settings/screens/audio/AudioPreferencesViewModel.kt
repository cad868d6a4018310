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
import settings.audio.coroutines.AudioSettingsCollectJob
import settings.audio.coroutines.AudioSettingsNamedJob
import settings.audio.coroutines.AudioSettingsResetJob
import settings.audio.coroutines.AudioSettingsRestoreJob
import settings.audio.coroutines.AudioSettingsSaveJob
import settings.audio.coroutines.PreferenceActions

/** The audio settings screen's preferences. */
class AudioPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /** The open dialog; SwitchSupplier kind 19 opens it. */
    val uiState = MutableStateFlow(AudioPreferencesUiState())

    val actions = PreferenceActions(preferencesRepository)

    fun hideDialog() {
        uiState.value = AudioPreferencesUiState()
    }

    fun toggleRequireAudioFocus() = viewModelScope.launch { AudioSettingsCollectJob(this@AudioPreferencesViewModel) }

    fun togglePauseOnHeadsetDisconnect() = viewModelScope.launch { AudioSettingsResetJob(this@AudioPreferencesViewModel) }

    fun toggleShowSystemVolumePanel() = viewModelScope.launch { AudioSettingsRestoreJob(this@AudioPreferencesViewModel) }

    fun toggleVolumeBoost() = viewModelScope.launch { AudioSettingsSaveJob(this@AudioPreferencesViewModel) }

    fun updatePreferredAudioLanguage(key: String) = viewModelScope.launch { AudioSettingsNamedJob(this@AudioPreferencesViewModel, key) }
}
