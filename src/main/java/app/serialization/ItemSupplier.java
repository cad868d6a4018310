/*
 * Supplies, on each invoke, the classifier of the first KType in items, for callers expecting a
 * Kotlin Function0. An empty list makes invoke throw from get(0).
 */
package app.serialization;

import kotlin.reflect.KType;

import java.util.List;

public final class ItemSupplier implements kotlin.jvm.functions.Function0 {

    public final List items;
    public final int kind;

    public ItemSupplier(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((KType) this.items.get(0)).getClassifier();
            default:
                return ((KType) this.items.get(0)).getClassifier();
        }
    }
}
