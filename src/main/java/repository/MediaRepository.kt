/*
 * Combines the media library's folder rows with the app preferences to produce sorted lists of
 * videos or folders. Whenever either source emits, the lists are filtered against the excluded
 * paths and sorted again. The sort key and direction both come from the preferences.
 */
package repository

import app.media.AppHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import preferences.ActionHolder
import preferences.SettingsRepository
import prefs.SortBy
import prefs.SortOrder
import relation.DirectoryWithMedia
import relation.MediaWithDetails

/**
 * The sorted media use case (the tree also calls it `usecase.MediaDependencies`): videos (kind 1)
 * or folders (kind 0) from the media repository, sorted as the preferences say, excluded folders
 * left out.
 */
class MediaRepository(
    val mediaRepository: AppHelper,
    val preferencesSource: SettingsRepository,
    val dispatcher: CoroutineDispatcher,
    val kind: Int,
) {

    /** The videos of one folder, or of all folders when [folderPath] is null. */
    fun mediaFlow(folderPath: String?): Flow<List<MediaWithDetails>> {
        // With a folder path, only that folder's media are observed. With null, every folder's
        // media are flattened into one list.
        val videos = if (folderPath != null) {
            mediaRepository.observeFolderMedia(folderPath).map { it as List<MediaWithDetails> }
        } else {
            folders().map { folders -> folders.flatMap { it.media } }
        }
        // A video is dropped when its parentPath exactly equals an excluded path. `flowOn` moves
        // the upstream filtering and sorting onto the given dispatcher.
        return combine(videos, preferencesSource.applicationPreferences) { media, prefs ->
            media.filter { it.medium.parentPath !in prefs.items }.sortedWith(videoOrder(prefs))
        }.flowOn(dispatcher)
    }

    /** The folders that hold videos, excluded folders left out. */
    fun foldersFlow(): Flow<List<DirectoryWithMedia>> =
        combine(folders(), preferencesSource.applicationPreferences) { folders, prefs ->
            folders.filter { it.media.isNotEmpty() && it.directory.path !in prefs.items }.sortedWith(folderOrder(prefs))
        }.flowOn(dispatcher)

    private fun folders(): Flow<List<DirectoryWithMedia>> =
        mediaRepository.directoriesFlow().map { it as List<DirectoryWithMedia> }

    /**
     * Title and path are compared in lowercase, so "b.mp4" sorts after "A.mp4".
     */
    private fun videoOrder(prefs: ActionHolder): Comparator<MediaWithDetails> {
        val order: Comparator<MediaWithDetails> = when (prefs.sortBy) {
            SortBy.TITLE -> compareBy { it.medium.filename.lowercase() }
            SortBy.LENGTH -> compareBy { it.medium.duration }
            SortBy.PATH -> compareBy { it.medium.path.lowercase() }
            SortBy.SIZE -> compareBy { it.medium.size }
            SortBy.DATE -> compareBy { it.medium.lastModified }
        }
        // For a descending order the whole comparator is reversed, so ties keep their relative
        // order either way.
        return if (prefs.sortOrder == SortOrder.ASCENDING) order else order.reversed()
    }

    private fun folderOrder(prefs: ActionHolder): Comparator<DirectoryWithMedia> {
        val order: Comparator<DirectoryWithMedia> = when (prefs.sortBy) {
            SortBy.TITLE -> compareBy { it.directory.filename.lowercase() }
            // A folder's length is the sum of its videos' durations. For example, 60 + 120 + 30
            // gives 210, and folders are ordered by that total.
            SortBy.LENGTH -> compareBy { folder -> folder.media.sumOf { it.medium.duration } }
            SortBy.PATH -> compareBy { it.directory.path.lowercase() }
            SortBy.SIZE -> compareBy { folder -> folder.media.sumOf { it.medium.size } }
            // By date, a folder sorts on its own lastModified value, not on its videos' dates.
            SortBy.DATE -> compareBy { it.directory.lastModified }
        }
        return if (prefs.sortOrder == SortOrder.ASCENDING) order else order.reversed()
    }
}
