package com.bradelin.goplayer.settings.screens.appearance

import androidx.lifecycle.ViewModel
import preferences.SettingsRepository

/** The appearance settings screen's preferences (the settings issue brings its members). */
class AppearancePreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel()
