/*
 * Exposes the media picker's state as three StateFlows: all videos, folders and app preferences.
 * Each flow starts on first collection and stops 5 seconds after the last collector leaves.
 * Deletes, renames and menu changes go to the media request handler or the preferences source.
 * Folder deletion reads the folder flow's current value.
 */
package com.bradelin.goplayer.feature.videopicker.screens.media

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.PreferencesDataSource
import app.media.AppHelper
import app.picker.model.CombinedSuccess
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.MediaInfoSynchronizer
import mediastore.MediaRequestHandler
import preferences.AppPreferences
import repository.PreferencesSource
import state.Content
import state.FolderContent
import usecase.MediaDependencies

class MediaPickerViewModel(
    allVideosDependencies: MediaDependencies,
    excludeVideosDependencies: MediaDependencies,
    val mediaService: MediaRequestHandler,
    private val appHelper: AppHelper,
    private val preferencesSource: PreferencesSource,
    private val mediaInfoSynchronizer: MediaInfoSynchronizer,
) : ViewModel() {

    /**
     * Passes null where the folder screen passes a folder id. Content.Loading is shown until the
     * first list arrives, and the 5 s grace keeps the upstream alive across a configuration
     * change.
     */
    val videosContentFlow = allVideosDependencies
        .mediaFlow(null)
        .map { Content.Success(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Content.Loading)

    /**
     * The folders, sorted and filtered as the preferences say; re-emitted when they change.
     */
    val videosFoldersContentFlow = excludeVideosDependencies
        .foldersFlow()
        .flowOn(excludeVideosDependencies.dispatcher)
        .map { FolderContent.Success(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FolderContent.Loading)

    val appPreferencesFlow = (preferencesSource.dataSource as PreferencesDataSource).preferencesFlow.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), AppPreferences()
    )

    /** Deletes the videos of the folders at [paths]. */
    suspend fun deleteFolders(paths: List<String>) {
        // While the state is Loading, or anything other than CombinedSuccess, this is empty and an
        // empty list goes to deleteMedia.
        val folders = (videosFoldersContentFlow.value as? CombinedSuccess)?.data.orEmpty()
        // Example: paths ["/a"] with folders /a (2 entries) and /b (1 entry) yields the 2 URIs of
        // /a; a path matching no folder adds nothing.
        val uris = folders.filter { it.directory.path in paths }.flatMap { it.entries }.map { Uri.parse(it.uri) }
        mediaService.deleteMedia(uris)
    }

    /** Deletes the videos at [uris]. */
    suspend fun deleteVideos(uris: List<String>) {
        mediaService.deleteMedia(uris.map { Uri.parse(it) })
    }

    /** Renames the video at [uri] to [to]. */
    fun renameVideo(uri: Uri, to: String) {
        // Runs in viewModelScope, so the rename is cancelled if the view model is cleared first;
        // the deletes instead suspend in the caller's scope.
        viewModelScope.launch { mediaService.renameMedia(uri, to) }
    }

    /** Stores the options sheet's preferences. */
    fun updateMenu(preferences: AppPreferences) {
        // The lambda ignores the stored value and replaces it wholesale with preferences.
        viewModelScope.launch { preferencesSource.updateApplicationPreferences { preferences } }
    }
}
