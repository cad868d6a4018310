package app.media

import app.model.MediaFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MediaListCollector's first job for a scanned media list: the media rows (upsert, stale rows and
 * their thumbnails removed, then the directory rows), as StaleMediaCleanup does them.
 */
class SyncItemsBlock(
    private val repository: MediaRepository,
    private val files: List<MediaFile>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A fresh StaleMediaCleanup is built on each call, so no state carries over between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        StaleMediaCleanup(repository, files).run(scope)
    }
}

/** MediaListCollector's second job: each listed video's stream info and thumbnail (MediaInfoSynchronizer). */
class SyncMediaBlock(
    private val repository: MediaRepository,
    private val files: List<MediaFile>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only each file's URI is passed on. An empty file list makes this sync do nothing.
        MediaInfoSynchronizer(repository.mediaDao, repository.context).sync(files.map { it.uri })
    }
}
