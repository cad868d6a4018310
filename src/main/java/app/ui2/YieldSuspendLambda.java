package app.ui2;

import app.prefs.appearance.r;

import p3.i_2;

/**
 * 调用 Thread.sleep(0) 的挂起 lambda
 */
public final class YieldSuspendLambda extends i_2 implements x3.e_2 {

    public YieldSuspendLambda(int $completionInt, n3.c_2 continuation) {
        super($completionInt, continuation);
    }

    @Override
    public final n3.c_2 create(
            Object obj,
            n3.c_2 continuation) {
        // The obj argument is dropped, and the new lambda always gets 2 as its first constructor
        // value.
        return new YieldSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
                               Object continuation) {
        YieldSuspendLambda lambda = (YieldSuspendLambda) create(coroutineScope, (n3.c_2) continuation);
        j3.z_2 unit = j3.z_2.a;
        // Runs the body directly and returns unit whatever invokeSuspend returns.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            o3.a_2 coroutineSingletons = o3.a_2.COROUTINE_SUSPENDED;
            r.y(obj);
            Thread.sleep(0L);
            return j3.z_2.a;
        } catch (Throwable thrown) {
            // Checked exceptions leave unwrapped, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
