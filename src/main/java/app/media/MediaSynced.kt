package app.media

import entities.DirectoryEntity
import entities.MediumEntity
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * After a media sync: writes a directory row for each folder that holds a synced video and
 * removes the rows of folders that hold none any more.
 */
suspend fun onMediaSynced(saved: List<MediumEntity>, stale: List<MediumEntity>, repository: MediaRepository) {
    val directoryDao = repository.database.directoryDao()
    // distinct() gives one row per folder; for example, three videos in one folder give one
    // directory.
    val directories = saved.map { it.parentPath }.distinct().map { path ->
        val folder = File(path)
        DirectoryEntity(path, folder.name, folder.lastModified())
    }
    directoryDao.upsertAll(directories)
    val paths = directories.map { it.path }.toSet()
    // Rows for folders with no synced video are deleted. An empty saved list removes every
    // directory row.
    directoryDao.delete(directoryDao.getAll().first().map { it.path }.filter { it !in paths })
}
