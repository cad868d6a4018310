package com.bradelin.goplayer.settings.screens.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import playerpreferences.PlayerPreferenceUpdate1
import playerpreferences.PlayerPreferenceUpdate2
import playerpreferences.PlayerPreferenceUpdate3
import playerpreferences.PlayerPreferenceUpdate4
import playerpreferences.PlayerPreferenceUpdate5
import playerpreferences.PlayerPreferenceUpdate6
import playerpreferences.PlayerPreferenceUpdate7
import playerpreferences.PlayerPreferenceUpdate8
import playerpreferences.PlayerPreferenceUpdate9
import playerpreferences.PlayerPreferenceUpdateByFilter
import playerpreferences.PlayerPreferenceUpdateByPosition
import playerpreferences.PlayerPreferenceUpdateByVolume
import preferences.PlayerPreferences
import preferences.SettingsRepository
import prefs.DoubleTapGesture

/** The player settings screen's preferences. */
class PlayerPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    fun toggleResume() = viewModelScope.launch(block = PlayerPreferenceUpdate1(this))

    fun toggleRememberBrightness() = viewModelScope.launch(block = PlayerPreferenceUpdate2(this))

    fun toggleRememberSelections() = viewModelScope.launch(block = PlayerPreferenceUpdate3(this))

    fun toggleUseSwipeControls() = viewModelScope.launch(block = PlayerPreferenceUpdate4(this))

    fun toggleUseSeekControls() = viewModelScope.launch(block = PlayerPreferenceUpdate5(this))

    fun toggleUseZoomControls() = viewModelScope.launch(block = PlayerPreferenceUpdate6(this))

    fun toggleAutoplay() = viewModelScope.launch(block = PlayerPreferenceUpdate7(this))

    fun toggleAutoPip() = viewModelScope.launch(block = PlayerPreferenceUpdate8(this))

    fun toggleAutoBackgroundPlay() = viewModelScope.launch(block = PlayerPreferenceUpdate9(this))

    fun updateDoubleTapGesture(gesture: DoubleTapGesture) =
        viewModelScope.launch(block = PlayerPreferenceUpdateByFilter(this, gesture))

    fun updateSeekIncrement(seconds: Int) = viewModelScope.launch(block = PlayerPreferenceUpdateByPosition(this, seconds))

    fun updateDefaultPlaybackSpeed(speed: Float) = viewModelScope.launch(block = PlayerPreferenceUpdateByVolume(this, speed))
}
