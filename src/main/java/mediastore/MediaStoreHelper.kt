/*
 * Serves media delete, rename and rescan requests for a Context. Delete and rename go to
 * DeleteRequestJob and WriteRequestJob, which use the launcher and the two callback fields kept
 * here, and rescan runs ExternalStorageScanner. initialize must run before a request on Android 11
 * and later, because it creates the launcher whose result calls successCallback or cancelCallback.
 * deleteAll and renameMediaFile are the paths those jobs take on older versions.
 */
package mediastore

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.media.store.ExternalStorageScanner
import app.media.store.DeleteUriCoroutine
import app.media.store.UpdateUriCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pathutil.UriPaths
import java.io.File

class MediaStoreHelper(context: Context) : MediaRequestHandler {

    private val context = context
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * Stays null until initialize registers it with the caller.
     */
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Each request job assigns both callbacks before launching; the defaults do nothing.
     */
    var successCallback: () -> Unit = {}
    var cancelCallback: () -> Unit = {}

    override fun initialize(caller: ActivityResultCaller) {
        launcher = caller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == android.app.Activity.RESULT_OK) successCallback() else cancelCallback()
        }
    }

    override suspend fun deleteMedia(uris: List<Uri>): Boolean = DeleteRequestJob(this, uris).run()

    override suspend fun renameMedia(uri: Uri, to: String): Boolean = WriteRequestJob(this, uri, to).run()

    override suspend fun rescan() = ExternalStorageScanner(context).scan()

    suspend fun deleteAll(
        uris: List<Uri>
    ): Boolean {
        // URIs are deleted one after another on Dispatchers.IO. A false result does not stop the
        // rest, and the method returns true only if every deletion returned true, which includes
        // an empty list.
        var results = ArrayList<Boolean>(uris.size)
        for (uri in uris) {
            val result = withContext(Dispatchers.IO) {
                DeleteUriCoroutine(contentResolver, uri, null).invokeSuspend(Unit) as Boolean
            }
            results.add(result)
        }
        return results.all { it }
    }

    suspend fun renameMediaFile(uri: Uri, name: String): Boolean {
        try {
            // A URI with no resolvable file path throws here and ends in the catch, which returns
            // false.
            val fileToOperateOn = File(UriPaths.getFilePath(context, uri) ?: throw Error())
            val newFile = File(fileToOperateOn.parentFile, name)

            val fileRenamingSuccessful = fileToOperateOn.renameTo(newFile)
            if (!fileRenamingSuccessful) {
                return false
            }

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.TITLE, name)
                // DATA is set to the new path so the row points at the file moved by renameTo.
                put(MediaStore.MediaColumns.DATA, newFile.path)
            }
            // The outcome depends on the file rename only, not on the row update
            withContext(Dispatchers.IO) {
                UpdateUriCoroutine(contentResolver, uri, values, null).invokeSuspend(Unit)
            }
            return fileRenamingSuccessful
        } catch (e: Throwable) {
            return false
        }
    }
}
