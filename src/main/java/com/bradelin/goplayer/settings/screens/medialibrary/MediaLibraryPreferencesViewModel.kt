package com.bradelin.goplayer.settings.screens.medialibrary

import androidx.lifecycle.ViewModel
import app.media2.AppHelper
import preferences.SettingsRepository

/** The media library settings screen's preferences (the settings issue brings its members). */
class MediaLibraryPreferencesViewModel(
    val mediaRepository: AppHelper,
    val preferencesRepository: SettingsRepository,
) : ViewModel()
