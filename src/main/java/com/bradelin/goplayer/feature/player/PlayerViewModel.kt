package com.bradelin.goplayer.feature.player

import androidx.lifecycle.ViewModel
import app.media2.AppHelper
import preferences.SettingsRepository

/** The player's state (the player issue brings its members). */
class PlayerViewModel(
    val mediaRepository: AppHelper,
    val preferencesRepository: SettingsRepository,
    val playlistRepository: AppHelper,
) : ViewModel()
