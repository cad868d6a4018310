package image.loader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import coil.target.GenericViewTarget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that launches the target load block in the given scope and then touches the
 * request's view target.
 */
public final class TargetRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final coil.request.ImageRequest request;

    public Object scope;
    public final ImageLoader imageLoader;

    public TargetRequestCoroutine(ImageLoader imageLoader, Continuation continuation, coil.request.ImageRequest request) {
        super(2, continuation);
        this.request = request;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        coil.request.ImageRequest request = this.request;
        TargetRequestCoroutine coroutine = new TargetRequestCoroutine(this.imageLoader, continuation, request);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        TargetRequestCoroutine coroutine = (TargetRequestCoroutine) create(coroutineScope, continuation);
        Object unit;
        unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        ImageLoader imageLoader = this.imageLoader;
        coil.request.ImageRequest request = this.request;
        // The launch uses Dispatchers.Main.immediate; the local dispatcher read above is not
        // passed to it.
        BuildersKt.async(coroutineScope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new TargetLoadBlock(imageLoader, null, request));
        ((GenericViewTarget) (Object) request.getTarget()).getClass();
        // This path never returns normally: it ends by throwing.
        throw null;
    }
}
