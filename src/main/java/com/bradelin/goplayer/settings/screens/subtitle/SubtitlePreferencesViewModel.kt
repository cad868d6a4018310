package com.bradelin.goplayer.settings.screens.subtitle

import androidx.lifecycle.ViewModel
import preferences.SettingsRepository

/** The subtitle settings screen's preferences (the settings issue brings its members). */
class SubtitlePreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel()
