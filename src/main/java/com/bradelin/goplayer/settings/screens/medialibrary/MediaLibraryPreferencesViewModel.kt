/*
 * Backs the media library settings: preferences mirrors the repository's application preferences,
 * and folders streams directory paths from the media repository. The toggles and the exclude call
 * each build a transform object and hand it to update, which launches a write through
 * updateApplicationPreferences.
 */
package com.bradelin.goplayer.settings.screens.medialibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.AppHelper
import app.settings.medialibrary.ToggleDirectorySuspend
import app.settings.medialibrary.ToggleFlagSuspend
import app.settings.medialibrary.ToggleItemSuspend
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import preferences.ActionHolder
import preferences.SettingsRepository
import media.MediaCollector

/** The media library settings screen's preferences. */
class MediaLibraryPreferencesViewModel(
    val mediaRepository: AppHelper,
    val preferencesRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Eager, so the value is kept current before the screen subscribes; ActionHolder() is read
     * until the first emission.
     */
    val preferences: StateFlow<ActionHolder> = preferencesRepository.applicationPreferences
        .stateIn(viewModelScope, SharingStarted.Eagerly, ActionHolder())

    /** Paths of the folders holding videos, for the folder-exclusion screen. */
    val folders: StateFlow<List<String>> by lazy {
        // lazy defers building the flow until folders is first read. Each directoriesFlow value
        // goes to a MediaCollector wrapping this flow's collector. WhileSubscribed(5000) keeps the
        // upstream alive five seconds after the last subscriber leaves, and the list starts empty.
        flow<List<String>> { mediaRepository.directoriesFlow().collect(MediaCollector(this)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    }

    fun toggleDirectoryEnabled() = update(ToggleDirectorySuspend(2, null))

    fun toggleFlagEnabled() = update(ToggleFlagSuspend(2, null))

    /** Excludes the folder, or takes it back in when it is excluded already. */
    fun updateExcludeList(path: String) = update(ToggleItemSuspend(path, null))

    /**
     * update takes Any and casts it to a suspend transform over ActionHolder. The argument types
     * are not checked by that cast, so each caller must pass a transform of that shape.
     */
    @Suppress("UNCHECKED_CAST")
    private fun update(transform: Any) = viewModelScope.launch {
        // The repository applies the transform; callers get the Job back without waiting for the
        // write.
        preferencesRepository.updateApplicationPreferences(transform as suspend (ActionHolder) -> ActionHolder)
    }
}
