package com.bradelin.goplayer.feature.videopicker.screens.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.PreferencesDataSource
import app.media2.AppHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
     * Null asks for all videos rather than one folder. The flow stays Loading until the first list
     * arrives, and upstream is kept for 5 s after the last collector leaves, so a short gap such
     * as a rotation does not restart it.
     */
    val videosContentFlow = allVideosDependencies
        .mediaFlow(null)
        .map { Content.Success(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Content.Loading)

    /**
     * The preference value is dropped; only its emissions matter.
     */
    val videosFoldersContentFlow = excludeVideosDependencies.mediaRepository
        .foldersFlow()
        // Re-emit the folders whenever the preferences change.
        .combine(
            (excludeVideosDependencies.preferencesSource.dataSource as PreferencesDataSource).preferencesFlow,
            { res, _ -> res },
        )
        .flowOn(excludeVideosDependencies.dispatcher)
        .map { FolderContent.Success(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), FolderContent.Loading)

    /**
     * Holds default AppPreferences until the data source first emits.
     */
    val appPreferencesFlow = (preferencesSource.dataSource as PreferencesDataSource).preferencesFlow.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), AppPreferences()
    )
}
