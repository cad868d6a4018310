package app.util

import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/** The MediaStore collection of videos on external storage. */
fun videoCollectionUri(): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    // API 29 and above name the external volume explicitly. Older releases use the fixed constant.
    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
} else {
    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
}
