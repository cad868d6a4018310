/*
 * Recursively walks a file tree, handing each non-directory path, one at a time, to a
 * MediaScanCoroutine that runs on the IO dispatcher.
 */
package app.media.store

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DirectoryScanner(private val dir: File, private val context: Context) {

    suspend fun scan() {
        // A missing path also fails isDirectory, so it is passed on like a regular file.
        if (!dir.isDirectory) {
            val paths = listOf(dir.path)
            withContext(Dispatchers.IO){ MediaScanCoroutine(context, paths, null).invokeSuspend(Unit) }
            return
        }

        // Walk every child on the IO dispatcher; an unreadable directory is skipped
        dir.listFiles()?.forEach{ withContext(Dispatchers.IO){ DirectoryScanner(it, context).scan() } } ?: return
    }
}
