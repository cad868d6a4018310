/*
 * Suspend block that receives a media list and starts two coroutines in the owner's application
 * scope: a SyncItemsBlock and a SyncMediaBlock, both given the same list. create stores the
 * incoming value in L$0 on a fresh instance, which invokeSuspend then reads, and invoke chains the
 * two steps.
 */
package app.media;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

public final class MediaListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final MediaRepository owner;

    public MediaListCollector(MediaRepository mediaRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = mediaRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MediaListCollector mediaListCollector = new MediaListCollector(this.owner, continuation);
        mediaListCollector.L$0 = value;
        return mediaListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        ((MediaListCollector) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure carried in result is rethrown here, before either sync is launched.
        ResultKt.throwOnFailure(result);
        List list = (List) this.L$0;
        // launch returns at once, so the two syncs run concurrently and this block completes
        // without waiting for either of them.
        BuildersKt.launch(this.owner.getApplicationScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncItemsBlock(this.owner, list, null));
        BuildersKt.launch(this.owner.getApplicationScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncMediaBlock(this.owner, list, null));
        return Unit.INSTANCE;
    }
}
