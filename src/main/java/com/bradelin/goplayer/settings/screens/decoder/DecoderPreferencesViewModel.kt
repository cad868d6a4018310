package com.bradelin.goplayer.settings.screens.decoder

import androidx.lifecycle.ViewModel
import preferences.SettingsRepository

/** The decoder settings screen's preferences (the settings issue brings its members). */
class DecoderPreferencesViewModel(val preferencesRepository: SettingsRepository) : ViewModel()
