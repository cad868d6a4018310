/*
 * Serves one folder's videos and the app preferences to the folder screen as StateFlows, keyed by
 * the folderId navigation argument, and forwards delete and rename requests to the media request
 * handler.
 */
package com.bradelin.goplayer.feature.videopicker.screens.mediaFolder

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.PreferencesDataSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.MediaInfoSynchronizer
import mediastore.MediaRequestHandler
import preferences.AppPreferences
import repository.PreferencesSource
import state.Content
import usecase.MediaDependencies

class MediaPickerFolderViewModel(
    folderDependencies: MediaDependencies,
    savedStateHandle: SavedStateHandle,
    val mediaService: MediaRequestHandler,
    preferencesSource: PreferencesSource,
    private val mediaInfoSynchronizer: MediaInfoSynchronizer,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException if the argument is absent; Uri.decode turns
     * percent escapes back, so %2Fvideos becomes /videos.
     */
    val folderId: String = Uri.decode(checkNotNull(savedStateHandle.get<String>("folderId")))

    val folderContentFlow = folderDependencies
        .mediaFlow(folderId)
        .map { Content.Success(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Content.Loading)

    /**
     * The as cast needs the source's dataSource to be a PreferencesDataSource and throws
     * otherwise; AppPreferences() holds until the first stored value arrives.
     */
    val appPreferencesFlow = (preferencesSource.dataSource as PreferencesDataSource).preferencesFlow.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), AppPreferences()
    )

    /** Deletes the videos at [uris]. */
    suspend fun deleteVideos(uris: List<String>) {
        // Suspends in the caller's scope, unlike renameVideo, which launches in viewModelScope.
        mediaService.deleteMedia(uris.map { Uri.parse(it) })
    }

    /** Renames the video at [uri] to [to]. */
    fun renameVideo(uri: Uri, to: String) {
        viewModelScope.launch { mediaService.renameMedia(uri, to) }
    }
}
