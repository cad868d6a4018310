package app.media.store

import android.content.Context
import android.os.Build
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ExternalStorageScanner(private val context: Context) {

    suspend fun scan() {
        // With no storage directory, nothing is scanned.
        val path = Environment.getExternalStorageDirectory()?.path ?: return
        // On API 29+ the storage root goes to the media scanner as a whole instead of being walked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            val queue = listOf(path)

            withContext(Dispatchers.IO){ MediaScanCoroutine(context, queue, null).invokeSuspend(Unit) }
            return
        }

        // Below API 29 the whole tree is walked and each file is passed on separately.
        withContext(Dispatchers.IO){ DirectoryScanner(File(path), context).scan() }
    }
}
