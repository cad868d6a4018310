/*
 * Picks once, at class load, the single storage permission needed to read videos on the running
 * Android version.
 */
package app.permission;

import android.os.Build;

public abstract class StoragePermissions {
    public static final String videoPermission;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // API 33 and up uses READ_MEDIA_VIDEO, API 30 to 32 uses READ_EXTERNAL_STORAGE, and
        // anything lower uses WRITE_EXTERNAL_STORAGE.
        videoPermission = sdkInt >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_VIDEO" :
                sdkInt >= Build.VERSION_CODES.R ? "android.permission.READ_EXTERNAL_STORAGE" :
                        "android.permission.WRITE_EXTERNAL_STORAGE";
    }
}
