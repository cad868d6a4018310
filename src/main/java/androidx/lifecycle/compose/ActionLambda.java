/*
 * Wraps one of six no-argument actions behind Function0, and mode picks which one runs. Each
 * branch casts the untyped slots b, c and d to the types it needs. Mode 0 runs a callback once a
 * lifecycle reaches a given state, and mode 1 opens an SQLite connection. Modes 2 to 4 hand a
 * selected value to a callback, then clear the selection or finish. Any other mode hides a sheet
 * in a coroutine. Only mode 1 returns something other than Unit.
 */
package androidx.lifecycle.compose;

import app.db.upsert.LambdaDispatcher;

import preferences.ActionHolder;
import relation.DirectoryWithMedia;
import relation.MediaWithDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.BaseRoomConnectionManager;

import com.bradelin.goplayer.launcher.LauncherActivity;

import kotlin.Unit;

import launcher.HideSheetAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A no-argument callback whose action depends on its mode; the meaning and type of b, c and d change
 * with the mode, so the casts in invoke() only hold when the constructor was given matching
 * objects.
 */
public final class ActionLambda implements Function0 {
    // Selects which body invoke() runs.
    public final int mode;
    /**
     * Unused in mode 1. It is a LifecycleOwner in mode 0, a Function1 in modes 2 to 4 and a
     * CoroutineScope in every other mode.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    public ActionLambda(Object owner, Object state, Object callback, int mode) {
        this.mode = mode;
        this.b = owner;
        this.c = state;
        this.d = callback;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.mode) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.b;
                Lifecycle.State state = (Lifecycle.State) this.c;
                Function0 function0 = (Function0) this.d;
                // If the lifecycle is below the given state, the callback is skipped, but the
                // branch still returns Unit.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(state)) function0.invoke();
                return Unit.INSTANCE;
            case 1:
                // This is the only branch that breaks out of the switch, so the opened connection
                // reaches the final return. Here d is the file name passed to open.
                result = ((androidx.sqlite.SQLiteDriver) this.c).open((String) this.d);
                break;
            case 2:
                String name = ((DirectoryWithMedia) this.c).getDirectory().getPath();
                ((Function1) this.b).invoke(name);
                ((MutableState) this.d).setValue(null);
                return Unit.INSTANCE;
            case 3:
                ActionHolder actionHolder = (ActionHolder) ((MutableState) this.c).getValue();
                ((Function1) this.b).invoke(actionHolder);
                ((Function0) this.d).invoke();
                return Unit.INSTANCE;
            case 4:
                String value = ((MediaWithDetails) this.c).getUri();
                ((Function1) this.b).invoke(value);
                ((MutableState) this.d).setValue(null);
                return Unit.INSTANCE;
            default:
                SheetState sheetState = (SheetState) this.c;
                HideSheetAction hideSheetAction = new HideSheetAction(sheetState);
                // The completion handler is attached to the returned Job, so LambdaDispatcher runs
                // once the hide action ends, whether it completed, failed or was cancelled.
                BuildersKt.launch((CoroutineScope) this.b, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> hideSheetAction.invoke(continuation)).invokeOnCompletion((Function1) new LambdaDispatcher(sheetState, (LauncherActivity) this.d, 17));
                return Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Always builds mode 3. The selection goes into c and onDone into d, the reverse of their
     * argument order.
     */
    public ActionLambda(Function1 onResult, Function0 onDone, MutableState selection) {
        this.mode = 3;
        this.b = onResult;
        this.d = onDone;
        this.c = selection;
    }
}
