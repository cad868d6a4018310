/*
 * Deletes a list of media URIs and reports overall success. From Android 11 it launches a system
 * delete request through the helper and suspends until one of the helper's result callbacks fires.
 * Older versions delete directly through MediaStoreHelper.deleteAll.
 */
package mediastore

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class DeleteRequestJob(
    private val helper: MediaStoreHelper,
    private val uris: List<Uri>
) {

    suspend fun run(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return suspendCancellableCoroutine { continuation ->
                helper.successCallback = {
                    continuation.resume(true)
                }

                helper.cancelCallback = {
                    continuation.resume(false)
                }

                val intent = MediaStore.createDeleteRequest(helper.contentResolver, uris)
                // The launcher's result handler from MediaStoreHelper.initialize calls
                // successCallback on RESULT_OK and cancelCallback otherwise, which resumes with
                // true or false.
                helper.launcher?.launch(
                    IntentSenderRequest.Builder(intent).build()
                )
            }
        } else {
            return helper.deleteAll(uris)
        }
    }
}
