package app.decode

import android.graphics.Paint
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.InputStream

// Coil's BitmapFactory decode internals (private or internal in Coil), as SwitchSupplier's kind 20 uses them.

/** Coil's BitmapFactoryDecoder: what it decodes, with which options and EXIF policy. */
class BitmapDecoder(val source: ImageSource, val options: Options, val exifPolicy: ExifOrientationPolicy)

/** Keeps the read error that BitmapFactory would turn into a null result. */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {

    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            // Records the error before rethrowing, so it can still be reported after the decoder
            // swallows it.
            exception = e
            throw e
        }
    }
}

/** The EXIF flip and rotation of an image. */
class ExifData(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        /**
         * One shared value for images with no flip and no rotation.
         */
        @JvmField val NONE = ExifData(false, 0)
    }
}

/** Gives ExifInterface a stream whose `available()` stays positive until the end is read. */
class ExifInterfaceInputStream(private val delegate: InputStream) : InputStream() {

    /**
     * Starts at 1024 * 1024 * 1024 = 1,073,741,824 and drops to 0 only once the delegate reports
     * end of stream.
     */
    private var availableBytes = 1024 * 1024 * 1024

    override fun read() = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray) = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int) = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long) = delegate.skip(n)

    override fun available() = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}

object ExifUtils {
    /** The MIME types whose EXIF data is read under the performance policy. */
    val SUPPORTED_MIME_TYPES = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

object Paints {
    /** The paint that transformed bitmaps are drawn with. */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
