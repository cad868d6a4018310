/*
 * Renames one media item. From Android 11 it launches a system write request and suspends. On
 * approval, successCallback starts RenameJob to update the row and resume with its result, and a
 * refusal resumes with false. Older versions rename the file directly through
 * MediaStoreHelper.renameMediaFile.
 */
package mediastore

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class WriteRequestJob(
    private val helper: MediaStoreHelper,
    private val uri: Uri,
    private val displayName: String
) {

    suspend fun run(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return suspendCancellableCoroutine { continuation ->
                val scope = CoroutineScope(Dispatchers.Default)
                helper.successCallback = {
                    scope.launch {
                        RenameJob(helper, uri, continuation, displayName).run()
                    }
                }

                helper.cancelCallback = {
                    continuation.resume(false)
                }

                val intent = MediaStore.createWriteRequest(helper.contentResolver, listOf(uri))
                helper.launcher?.launch(
                    IntentSenderRequest.Builder(intent).build()
                )

                // Cancelling the waiting caller also cancels a RenameJob still running in that
                // scope.
                continuation.invokeOnCancellation {
                    scope.cancel()
                }
            }
        } else {
            return helper.renameMediaFile(uri, displayName)
        }
    }
}
