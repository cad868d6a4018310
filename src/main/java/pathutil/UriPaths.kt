package pathutil

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File paths of content uris. */
object UriPaths {

    /** The file path of a MediaStore uri (its DATA column), or null when it has none. */
    fun getFilePath(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
