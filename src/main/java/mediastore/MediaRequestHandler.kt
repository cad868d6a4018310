package mediastore

import android.net.Uri
import androidx.activity.result.ActivityResultCaller

/** The media store service: delete, rename and rescan of videos. */
interface MediaRequestHandler {

    /** Registers the launcher that asks the user to allow a delete or a write (Android 11+). */
    fun initialize(caller: ActivityResultCaller)

    /**
     * Delete and write consent on Android 11+ goes through the launcher registered by initialize.
     */
    suspend fun deleteMedia(uris: List<Uri>): Boolean

    suspend fun renameMedia(uri: Uri, to: String): Boolean

    suspend fun rescan()
}
