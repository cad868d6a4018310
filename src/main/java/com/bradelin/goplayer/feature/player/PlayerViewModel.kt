package com.bradelin.goplayer.feature.player

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.media.AppHelper
import app.media.SavePlaybackStateJob
import app.model.PlaybackState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preferences.PlayerPreferences
import preferences.SettingsRepository

/** The player's state: the player preferences and the saved playback state of each video. */
class PlayerViewModel(
    val mediaRepository: AppHelper,
    val preferencesRepository: SettingsRepository,
    val playlistRepository: AppHelper,
) : ViewModel() {

    suspend fun playerPreferences(): PlayerPreferences = preferencesRepository.playerPreferences.first()

    /** The saved playback state of the video [uri], null when the database has no row for it. */
    suspend fun getPlaybackState(uri: String): PlaybackState? = mediaRepository.loadPlaybackState(uri)

    /**
     * Saves the playback state of the video [uri]. It runs in the media repository's scope (the
     * application's), so leaving the player does not cancel it.
     */
    fun saveState(
        uri: String,
        position: Long,
        audioTrackIndex: Int?,
        subtitleTrackIndex: Int?,
        playbackSpeed: Float,
        externalSubs: List<Uri>,
    ) {
        (mediaRepository.listener as CoroutineScope).launch {
            SavePlaybackStateJob(mediaRepository, uri, position, audioTrackIndex, subtitleTrackIndex, playbackSpeed, externalSubs)()
        }
    }
}
