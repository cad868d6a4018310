/*
 * Adapts a no-argument function to Function0, choosing by kind whether the call yields Unit or the
 * result of NavControllerImpl.runBackPress.
 */
package app.compose;

import androidx.annotation.NonNull;
import lambdas.NavControllerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 无参回调：kind 2 返回 NavControllerImpl.runBackPress(action) 的结果，其余调用 action 后返回 Unit。
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionCallback(@NonNull Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @NonNull
    @Override
    public Object invoke() {
        switch (kind) {
            // Kinds 0, 1, 3, 4 and any unlisted value share this path, and whatever action returns
            // is discarded.
            case 0:
            case 1:
            case 3:
            case 4:
            default:
                action.invoke();
                return Unit.INSTANCE;
            // Kind 2 returns whatever NavControllerImpl.runBackPress produces for action, instead of Unit.
            case 2:
                return NavControllerImpl.runBackPress(action);
        }
    }
}
