/*
 * A FileFilter that accepts files whose extension is one of five subtitle formats and contains the
 * given text.
 */
package app.media.store

import java.io.File
import java.io.FileFilter

class SubtitleFileFilter(private val extension : String) : FileFilter{

    /**
     * Both checks are case-sensitive, so "movie.SRT" is rejected; with extension "sr", "movie.srt"
     * passes.
     */
    override fun accept(file: File): Boolean =
            file.name.substringAfterLast(".").contains(extension, false) && file.extension in listOf(
                    "srt",
                    "ssa",
                    "ass",
                    "vtt",
                    "ttml"
            )
}
