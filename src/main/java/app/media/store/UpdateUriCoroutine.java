package app.media.store;

import J3.z_2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.prefs.appearance.r;

/**
 * Coroutine body that applies the given values to a content URI and returns true only if at least
 * one row changed.
 */
public final class UpdateUriCoroutine extends SuspendLambda implements Function2 {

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
        // Creates a copy bound to this scope and runs it right away, so the Boolean result comes
        // back from invoke.
        return ((UpdateUriCoroutine) create((z_2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r.y(result);
        boolean success = false;
        try {
            // No selection arguments are passed, so the update targets exactly the URI given.
            // Exceptions are logged and turn into a false result.
            if (resolver.update(uri, contentValues, null, null) > 0) success = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return success;
    }
}
