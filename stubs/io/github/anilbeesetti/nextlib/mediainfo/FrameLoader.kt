// Stand-in for nextlib's media-info library (see MediaInfoBuilder): draws a frame of the video.
package io.github.anilbeesetti.nextlib.mediainfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaMetadataRetriever

class FrameLoader(private val retriever: MediaMetadataRetriever, private val rotation: Int) {

    /**
     * Draws the first frame, scaled, into [bitmap] the way the decoder gives it, before the
     * stream's rotation (the retriever's frame comes rotated); false when there is none.
     */
    fun loadFrameInto(bitmap: Bitmap): Boolean {
        val upright = retriever.getFrameAtTime(0) ?: return false
        val frame = if (rotation == 0) upright else Bitmap.createBitmap(
            upright, 0, 0, upright.width, upright.height, Matrix().apply { postRotate(-rotation.toFloat()) }, true
        )
        Canvas(bitmap).drawBitmap(frame, null, Rect(0, 0, bitmap.width, bitmap.height), null)
        return true
    }

    /** Frees the retriever. */
    fun release() {
        retriever.release()
    }
}
