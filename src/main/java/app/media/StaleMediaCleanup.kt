/*
 * Turns one scan result into database rows and prunes what the scan no longer contains. run
 * upserts an entity per scanned file, reads back all stored rows, and deletes the rows and
 * thumbnail files whose uri was absent from the scan. It then launches onMediaSynced in the
 * caller's scope with the saved and removed entities.
 */
package app.media

import entities.MediumEntity
import app.model.MediaFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File

// Saves the scanned media and removes stored rows (and their cached files) for media no longer present.
class StaleMediaCleanup(
    private val repository: MediaRepository,
    private val savedList: List<MediaFile>
) {
    suspend fun run(scope: CoroutineScope): Job {
        val entities = ArrayList<MediumEntity>(savedList.size)
        savedList.forEach {
            val file = File(it.path)
            val uri = it.uri.toString()
            val existing = repository.mediaDao.findById(uri)
            // An existing row keeps its other fields and only takes fresh MediaStore values; a new
            // row gets null, 0L or empty-string defaults for the rest. file.parent!! throws if the
            // path has no parent directory.
            val entity = existing?.copy(
                path = it.path,
                filename = file.name,
                parentPath = file.parent!!,
                lastModified = it.dateModified,
                size = it.size,
                width = it.width,
                height = it.height,
                duration = it.duration,
                mediaStoreId = it.id
            ) ?: MediumEntity(
                uri,
                it.path,
                file.name,
                file.parent!!,
                it.dateModified,
                it.size,
                it.width,
                it.height,
                it.duration,
                it.id,
                null,
                null,
                0L,
                null,
                null,
                null,
                null,
                ""
            )
            entities.add(entity)
        }
        repository.mediaDao.upsertAll(entities)
        val savedIds = entities.map { it.uri }
        // Read after the upsert, so every scanned uri is present and only rows missing from this
        // scan are stale; e.g. stored A, B, C with scan A, B leaves C.
        val stored = repository.mediaDao.getAll().first()
        val stale: List<MediumEntity> = stored.filter { entity -> savedIds.contains(entity.uri).not() }
        repository.mediaDao.delete(stale.map { entity -> entity.uri })
        val staleFiles: List<File> = stale.mapNotNull { entity -> entity.thumbnailPath?.let { p -> File(p) } }
        staleFiles.forEach {
            // A failed delete is printed and skipped so the remaining thumbnails are still
            // removed.
            try {
                it.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return scope.launch {
            onMediaSynced(entities, stale, repository)
        }
    }
}
