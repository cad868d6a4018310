/*
 * Exposes the player preferences and one method per player setting. Every method launches a
 * coroutine on viewModelScope whose body is an update object built with this view model. The
 * toggles take no argument, while the gesture, seek increment and playback speed setters pass
 * their value into the update object unchanged.
 */
package com.bradelin.goplayer.settings.screens.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import playerpreferences.ToggleResumeUpdate
import playerpreferences.ToggleRememberBrightnessUpdate
import playerpreferences.ToggleRememberSelectionsUpdate
import playerpreferences.ToggleUseSwipeControlsUpdate
import playerpreferences.ToggleUseSeekControlsUpdate
import playerpreferences.ToggleUseZoomControlsUpdate
import playerpreferences.ToggleAutoplayUpdate
import playerpreferences.ToggleAutoPipUpdate
import playerpreferences.ToggleAutoBackgroundPlayUpdate
import playerpreferences.DoubleTapGestureUpdate
import playerpreferences.SeekIncrementUpdate
import playerpreferences.DefaultPlaybackSpeedUpdate
import preferences.PlayerPreferences
import preferences.SettingsRepository
import prefs.DoubleTapGesture

/** The player settings screen's preferences. */
class PlayerPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    /**
     * Started eagerly, so the StateFlow holds the latest emitted preferences even before the
     * screen collects it.
     */
    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /**
     * The update object itself is the coroutine body: it is passed as the launch block, so it runs
     * in viewModelScope and is cancelled with it. The method returns the Job immediately.
     */
    fun toggleResume() = viewModelScope.launch(block = ToggleResumeUpdate(this))

    fun toggleRememberBrightness() = viewModelScope.launch(block = ToggleRememberBrightnessUpdate(this))

    fun toggleRememberSelections() = viewModelScope.launch(block = ToggleRememberSelectionsUpdate(this))

    fun toggleUseSwipeControls() = viewModelScope.launch(block = ToggleUseSwipeControlsUpdate(this))

    fun toggleUseSeekControls() = viewModelScope.launch(block = ToggleUseSeekControlsUpdate(this))

    fun toggleUseZoomControls() = viewModelScope.launch(block = ToggleUseZoomControlsUpdate(this))

    fun toggleAutoplay() = viewModelScope.launch(block = ToggleAutoplayUpdate(this))

    fun toggleAutoPip() = viewModelScope.launch(block = ToggleAutoPipUpdate(this))

    fun toggleAutoBackgroundPlay() = viewModelScope.launch(block = ToggleAutoBackgroundPlayUpdate(this))

    /**
     * The gesture is forwarded unchanged inside the update object.
     */
    fun updateDoubleTapGesture(gesture: DoubleTapGesture) =
        viewModelScope.launch(block = DoubleTapGestureUpdate(this, gesture))

    /**
     * No range check happens here; seconds reaches SeekIncrementUpdate exactly as passed.
     */
    fun updateSeekIncrement(seconds: Int) = viewModelScope.launch(block = SeekIncrementUpdate(this, seconds))

    /**
     * The speed is likewise forwarded as is, e.g. 1.5f for one and a half times speed.
     */
    fun updateDefaultPlaybackSpeed(speed: Float) = viewModelScope.launch(block = DefaultPlaybackSpeedUpdate(this, speed))
}
