package com.bradelin.goplayer.settings.screens.audio

import androidx.lifecycle.ViewModel
import preferences.SettingsRepository

/** The audio settings screen's preferences (the settings issue brings its members). */
class AudioPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel()
