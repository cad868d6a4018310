/*
 * Coroutine body that writes the thumbnail with no suspension points, so the write holds the
 * running dispatcher's thread until it ends. create ignores its value argument and copies only
 * directory and bitmap into a fresh instance, which invoke then runs.
 */
package app.media;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmap as a JPEG into directory and returns the new file's path, or null if no file
 * exists afterwards.
 */
public final class ThumbnailSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final File directory;

    public ThumbnailSaver(File directory, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.directory = directory;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ThumbnailSaver(this.directory, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThumbnailSaver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The name is derived from the thumbnail- prefix and the current time in milliseconds.
        String fileName = util.HashAndConcat.concat("thumbnail-", System.currentTimeMillis());
        File file = new File(this.directory, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 30 on the 0 to 100 JPEG scale gives a small file with less detail; if
                // compress throws, closeFinally closes the stream, keeping th as the main error,
                // and th is rethrown.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A file that was not written whole is no thumbnail.
            file.delete();
        }
        // The existence check yields null both when the stream could not be created and when a
        // failed file was deleted.
        if (file.exists()) {
            return file.getPath();
        }
        return null;
    }
}
