/*
 * Deletes one content URI through a ContentResolver as a coroutine body and yields Boolean true
 * only when at least one row was removed. create copies the captured resolver and uri into a fresh
 * instance bound to the new continuation, and invoke runs that instance's body with Unit.
 */
package app.media.store;

import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class DeleteUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContentResolver resolver;
    public final Uri uri;

    public DeleteUriCoroutine(ContentResolver resolver, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteUriCoroutine(resolver, uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteUriCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any delete is tried.
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            if (resolver.delete(uri, null, null) > 0) success = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }
}
