/*
 * Exposes the repository's application preferences as a StateFlow. Eager sharing starts collecting
 * when the view model is created and keeps collecting for its lifetime. A default ActionHolder is
 * the value until the first emission.
 */
package com.bradelin.goplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import preferences.ActionHolder
import preferences.SettingsRepository

/** The app preferences the main screen draws with (theme). */
class MainActivityViewModel(settingsRepository: SettingsRepository) : ViewModel() {
    val preferences: StateFlow<ActionHolder> = settingsRepository.applicationPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, ActionHolder())
}
