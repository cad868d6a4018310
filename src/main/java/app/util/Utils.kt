/*
 * Reflection and bitmap helpers. buildConfigClass loads the app's BuildConfig by package name and
 * returns null on any failure, including a missing class. isHardware is false below API 26, where
 * the HARDWARE config does not exist.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import java.lang.reflect.Field

/** The SDK header's BuildConfig lookups and Coil's hardware-config check. */
object Utils {
    var versionNameField: Field? = null
    var versionCodeField: Field? = null

    fun buildConfigClass(context: Context): Class<*>? =
        try { Class.forName(context.packageName + ".BuildConfig") } catch (e: Throwable) { null }

    fun isHardware(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}
