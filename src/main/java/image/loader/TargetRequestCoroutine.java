package image.loader;

import J3.C_2;
import J3.M_2;

import O3.o_2;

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
public final class TargetRequestCoroutine extends SuspendLambda implements Function2 {

    public final y.f request;

    public Object scope;
    public final ImageLoader imageLoader;

    public TargetRequestCoroutine(ImageLoader imageLoader, Continuation continuation, y.f request) {
        super(2, continuation);
        this.request = request;
        this.imageLoader = imageLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        y.f request = this.request;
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
        Q3.e_2 dispatcher = M_2.a;
        ImageLoader imageLoader = this.imageLoader;
        y.f request = this.request;
        // The launch uses the dispatcher from o_2.a.d; the local dispatcher read above is not
        // passed to it.
        C_2.c(coroutineScope, o_2.a.d, new TargetLoadBlock(imageLoader, null, request), 2);
        ((GenericViewTarget) (Object) request.c).getClass();
        C.f.c(null);
        // This path never returns normally: it ends by throwing.
        throw null;
    }
}
