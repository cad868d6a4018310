/*
 * Asks the media scanner to scan a list of file paths with a video MIME filter, as a coroutine
 * body whose result is always Unit. create copies the captured context and paths into a new
 * instance bound to the given continuation, and invoke runs that instance's body directly.
 */
package app.media.store;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final List paths;

    public MediaScanCoroutine(Context context, List paths, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.paths = paths;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MediaScanCoroutine(context, paths, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MediaScanCoroutine coroutine = (MediaScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        // The body's own return is discarded here; the caller always receives Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The paths list must hold only String elements, or toArray into a String array throws
        // ArrayStoreException; with a null callback the caller gets no notice when scanning ends.
        MediaScannerConnection.scanFile(context, (String[]) paths.toArray(new String[0]), new String[]{"video/*"}, null);
        return Unit.INSTANCE;
    }
}
