package media;

import app.settings.medialibrary.FlowEmitContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

import relation.DirectoryWithMedia;

/**
 * The media library settings' folder paths: each folder list that arrives goes on downstream as
 * the folders' paths. It suspends only while downstream does, resuming through
 * FlowEmitContinuation.
 */
public final class MediaCollector implements FlowCollector {
    /**
     * Receives each path list; emit suspends only when this collector's emit does.
     */
    public final FlowCollector downstream;

    public MediaCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FlowEmitContinuation cont;
        // A FlowEmitContinuation with the top bit of label set is this call resuming.
        if (continuation instanceof FlowEmitContinuation && (((FlowEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (FlowEmitContinuation) continuation;
            // Clears the resume flag so the switch below sees the plain state.
            cont.label -= Integer.MIN_VALUE;
        } else {
            // A fresh call keeps the caller's continuation, to be resumed once downstream
            // finishes.
            cont = new FlowEmitContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (cont.label) {
            case 0: {
                ResultKt.throwOnFailure(cont.result);
                // An empty folder list still goes downstream, as an empty path list.
                List paths = new ArrayList();
                for (Object folder : (List) value) {
                    paths.add(((DirectoryWithMedia) folder).getDirectory().getPath());
                }
                // Set before emitting so that a resume after suspension lands in case 1.
                cont.label = 1;
                if (this.downstream.emit(paths, cont) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // Rethrows a downstream failure that arrives with the resume.
                ResultKt.throwOnFailure(cont.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
