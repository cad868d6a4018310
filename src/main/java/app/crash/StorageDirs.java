package app.crash;

import android.content.Context;

import java.io.File;

/** The crash SDK's folder in the app's private files. */
public final class StorageDirs {
    public static File crashDir(Context context) {
        // A new File each call; the folder is not created here, so writers call mkdirs first.
        return new File(context.getFilesDir(), "npth");
    }
}
