/*
 * Exposes the player preferences to the decoder screen and tracks its dialog in uiState. A chosen
 * DecoderPriority is stored by copying the preferences with only that field changed.
 */
package com.bradelin.goplayer.settings.screens.decoder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.decoder.DecoderPreferencesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.PlayerPreferences
import preferences.SettingsRepository
import prefs.DecoderPriority

/** The decoder settings screen's preferences. */
class DecoderPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel() {

    /**
     * Started eagerly; the screen reads PlayerPreferences() until the repository's first emission.
     */
    val preferences: StateFlow<PlayerPreferences> = preferencesRepository.playerPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /** The open dialog; SwitchSupplier kind 21 opens it. */
    val uiState = MutableStateFlow(DecoderPreferencesUiState())

    /**
     * Replaces the state with a default instance; the screen closes the dialog once showDialog is
     * null.
     */
    fun hideDialog() {
        uiState.value = DecoderPreferencesUiState()
    }

    /**
     * The update is a transform of the value the repository passes in, so only decoderPriority
     * changes and every other field keeps that value.
     */
    fun updateDecoderPriority(priority: DecoderPriority) = viewModelScope.launch {
        preferencesRepository.updatePlayerPreferences { it.copy(decoderPriority = priority) }
    }
}
