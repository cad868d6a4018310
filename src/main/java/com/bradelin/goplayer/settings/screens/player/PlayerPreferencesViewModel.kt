package com.bradelin.goplayer.settings.screens.player

import androidx.lifecycle.ViewModel
import preferences.SettingsRepository

/** The player settings screen's preferences (the settings issue brings its members). */
class PlayerPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel()
