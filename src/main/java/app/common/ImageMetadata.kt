package app.common

import android.graphics.Bitmap
import android.os.Build

/** Coil's bitmap config check (internal in Coil). */
object ImageMetadata {

    /**
     * HARDWARE exists from API 26 (O); the SDK check runs first, so older devices never read it.
     */
    fun isHardware(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
