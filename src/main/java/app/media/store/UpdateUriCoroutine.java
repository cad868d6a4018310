/*
 * Updates the rows behind one content URI with the given ContentValues as a coroutine body,
 * yielding Boolean true only when at least one row changed. create copies the captured resolver,
 * uri and values into a fresh instance bound to the new continuation, and invoke runs that
 * instance's body with Unit. Failures from the resolver are printed and turned into false.
 */
package app.media.store;

import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UpdateUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContentResolver resolver;
    public final Uri uri;
    public final ContentValues contentValues;

    public UpdateUriCoroutine(ContentResolver resolver, Uri uri, ContentValues contentValues, Continuation continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.uri = uri;
        this.contentValues = contentValues;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateUriCoroutine(resolver, uri, contentValues, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateUriCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            // Null selection and arguments mean the update applies to whatever the URI itself
            // addresses.
            if (resolver.update(uri, contentValues, null, null) > 0) success = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }
}
