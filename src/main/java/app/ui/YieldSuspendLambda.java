/*
 * Coroutine body that checks its incoming result, performs a zero-length Thread.sleep, and
 * completes with Unit. invoke builds a fresh lambda through create and calls invokeSuspend
 * directly, so the body runs on the calling thread and never suspends.
 */
package app.ui;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 调用 Thread.sleep(0) 的挂起 lambda
 */
public final class YieldSuspendLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public YieldSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(
            Object value,
            kotlin.coroutines.Continuation continuation) {
        // The value argument is dropped, and the new lambda always gets 2 as its first constructor
        // value.
        return new YieldSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
                               Object continuation) {
        YieldSuspendLambda lambda = (YieldSuspendLambda) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // throwOnFailure throws the exception held in a failed Result, so a failed input never
            // reaches the sleep.
            ResultKt.throwOnFailure(result);
            Thread.sleep(0L);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sleep declares the checked InterruptedException. sneakyThrow lets it leave unwrapped
            // even though invokeSuspend declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
