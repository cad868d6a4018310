/*
 * Suspend step that takes the coroutine scope it is given and starts the target load for one image
 * request from there. create copies the loader and request into a fresh instance bound to that
 * scope, and invoke runs the new instance immediately. The load runs as an async child of the
 * scope on the immediate main dispatcher, so it can start without a dispatch when already on the
 * main thread.
 */
package image.loader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import coil.target.GenericViewTarget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TargetRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final coil.request.ImageRequest request;

    public Object scope;
    public final ImageLoader imageLoader;

    public TargetRequestCoroutine(ImageLoader imageLoader, Continuation continuation, coil.request.ImageRequest request) {
        // The arity of 2 matches the scope and completion arguments that invoke takes.
        super(2, continuation);
        this.request = request;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        TargetRequestCoroutine coroutine = new TargetRequestCoroutine(this.imageLoader, continuation, this.request);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        TargetRequestCoroutine coroutine = (TargetRequestCoroutine) create(coroutineScope, continuation);
        // invoke returns Unit rather than any value from invokeSuspend.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The launch uses Dispatchers.Main.immediate; the local dispatcher read above is not
        // passed to it.
        BuildersKt.async(coroutineScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new TargetLoadBlock(this.imageLoader, null, this.request));
        ((GenericViewTarget) this.request.getTarget()).getClass();
        throw null;
    }
}
