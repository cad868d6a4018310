/*
 * Writes a new display name into one media row on Dispatchers.IO and passes the Boolean result to
 * a continuation that WriteRequestJob suspended on. It runs after the user approves the write
 * request.
 */
package mediastore

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import app.media.store.UpdateUriCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class RenameJob(
    private val helper: MediaStoreHelper,
    private val uri: Uri,
    private val continuation: CancellableContinuation<Boolean>,
    private val displayName: String
) {

    suspend fun run() {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        }
        val result = withContext(Dispatchers.IO) {
            UpdateUriCoroutine(helper.contentResolver, uri, values, null).invokeSuspend(Unit) as Boolean
        }
        // Resuming here completes WriteRequestJob.run with the update result.
        continuation.resume(result)
    }
}
