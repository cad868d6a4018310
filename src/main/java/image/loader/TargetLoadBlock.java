/*
 * Runs one image request as a coroutine body: create copies the block onto a new completion, and
 * invoke starts it with Unit.
 */
package image.loader;

import coil.request.ImageRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that executes the request with the loader and returns its result.
 */
public final class TargetLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImageLoader imageLoader;
    public final ImageRequest request;
    public int label;

    public TargetLoadBlock(ImageLoader imageLoader, Continuation continuation, ImageRequest request) {
        super(2, continuation);
        this.imageLoader = imageLoader;
        this.request = request;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh instance per start means each run begins with label at 0.
        return new TargetLoadBlock(this.imageLoader, continuation, this.request);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TargetLoadBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * label is set to 1 before the call. If the load suspends, resuming re-enters here, takes the
     * second branch and returns the finished result. A failed result is rethrown by throwOnFailure
     * first.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            return ImageLoader.execute(this.imageLoader, this.request, 0, this);
        }
        return result;
    }
}
