package com.bradelin.goplayer.settings.screens.appearance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppearancePreferencesUiState
import app.prefs.appearance.SetModeContinuation
import app.prefs.appearance.ToggleBooleanContinuation
import app.prefs.appearance.ToggleFlagContinuation
import app.prefs.appearance.ToggleThemeContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.ActionHolder
import preferences.SettingsRepository
import prefs.ThemeConfig

/** The appearance settings screen's preferences. */
class AppearancePreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    /**
     * Eagerly starts collecting when the view model is created, so a value is ready before the
     * screen subscribes. ActionHolder() is shown until the repository's first emission.
     */
    val preferences: StateFlow<ActionHolder> = preferencesRepository.applicationPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, ActionHolder())

    /** The open dialog; SwitchSupplier kind 17 opens it. */
    val uiState = MutableStateFlow(AppearancePreferencesUiState())

    /** The theme settings that `updateAppearance` writes as a whole. */
    val store = MutableStateFlow(theme.ThemeConfig())

    /**
     * Replacing the state with a fresh default closes whichever dialog was open.
     */
    fun hideDialog() {
        uiState.value = AppearancePreferencesUiState()
    }

    /** Switches the dark theme between on and off. */
    fun toggleDarkTheme() = update(ToggleThemeContinuation(2, null))

    fun toggleFlag() = update(ToggleFlagContinuation(2, null))

    fun toggleOption() = update(ToggleBooleanContinuation(2, null))

    fun updateThemeConfig(mode: ThemeConfig) = update(SetModeContinuation(mode, null))

    /**
     * Each update runs in its own coroutine in viewModelScope. Callers get the Job back without
     * waiting, and pending writes are cancelled when the view model is cleared.
     */
    @Suppress("UNCHECKED_CAST")
    private fun update(transform: Any) = viewModelScope.launch {
        preferencesRepository.updateApplicationPreferences(transform as suspend (ActionHolder) -> ActionHolder)
    }
}
