package app.media;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmap as a JPEG into outputFile, which serves as the parent directory, and returns the
 * new file's path, or null if no file exists afterwards.
 */
public final class ThumbnailSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final File outputFile;

    public ThumbnailSaver(File file, Bitmap bitmap2, Continuation continuation) {
        super(2, continuation);
        this.outputFile = file;
        this.bitmap = bitmap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailSaver(this.outputFile, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ThumbnailSaver) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown here before any file is created.
        ResultKt.throwOnFailure(obj);
        String str = util.HashAndConcat.concat("thumbnail-", System.currentTimeMillis());
        // The name depends on the current time in milliseconds, so two saves within the same
        // millisecond can pick the same file.
        File file = new File(this.outputFile, str);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Quality 30 out of 100 keeps thumbnails small at the cost of detail.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
            } catch (Throwable th2) {
                CloseableKt.closeFinally(fileOutputStream, th2);
                throw th2;
            }
            fileOutputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
            // A file that was not written whole is no thumbnail.
            file.delete();
        }
        if (file.exists()) {
            return file.getPath();
        }
        return null;
    }
}
