/*
 * Adds or removes one string in an ActionHolder's items list and returns the resulting copy. The
 * item is fixed at construction. create passes it on to each new instance along with the holder,
 * and invoke runs the body right away.
 */
package app.settings.medialibrary;

import collections.CollectionUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import preferences.ActionHolder;

import java.util.List;

public final class ToggleItemSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The entry to toggle; contains checks for it in items.
     */
    public final String item;
    public Object state;

    public ToggleItemSuspend(String item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ToggleItemSuspend copy = new ToggleItemSuspend(this.item, completion);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ToggleItemSuspend) create((ActionHolder) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActionHolder actionHolder = (ActionHolder) this.state;
        // Membership decides the direction: with items [a, b], item b is removed, while item c is
        // added.
        boolean contains = actionHolder.items.contains(this.item);
        List list = actionHolder.items;
        // Both list helpers receive the list read from this holder, and the result goes into the
        // items position of copy.
        return ActionHolder.copy(actionHolder, null, null, false, null, false, false, false, false, contains ? CollectionUtils.removeElement(list, this.item) : CollectionUtils.addElement(this.item, list), false, false, false, false, false, false, 32511);
    }
}
