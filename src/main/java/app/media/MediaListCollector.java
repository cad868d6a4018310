package app.media;

import jobs.CoroutineLauncher;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultChecks;

import java.util.List;

/**
 * Runs for each emitted media list and starts two jobs in applicationScope. It returns without
 * waiting for either job.
 */
public final class MediaListCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final MediaRepository owner;

    public MediaListCollector(MediaRepository mediaRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = mediaRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaListCollector mediaListCollector = new MediaListCollector(this.owner, continuation);
        // The list is kept in L$0 so that invokeSuspend can read it.
        mediaListCollector.L$0 = obj;
        return mediaListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        ((MediaListCollector) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped. The body never suspends and always returns Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        List list = (List) this.L$0;
        // Both jobs get the same list instance. Neither job waits for the other, so their order is
        // not fixed.
        CoroutineLauncher.launch(this.owner.applicationScope, null, null, new SyncItemsBlock(this.owner, list, null), 3);
        CoroutineLauncher.launch(this.owner.applicationScope, null, null, new SyncMediaBlock(this.owner, list, null), 3);
        return Unit.INSTANCE;
    }
}
