package app.image.util

/** Coil's list of devices whose hardware bitmaps misbehave (internal to Coil). */
object DeviceQuirks {
    /**
     * While true, AppHelper refuses hardware bitmaps at every API level.
     */
    @JvmField var hardwareBlocked = false
}
