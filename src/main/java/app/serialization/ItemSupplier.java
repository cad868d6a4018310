package app.serialization;

import X3.O_2;

import java.util.List;

public final class ItemSupplier implements x3.a_2 {

    public final List items;
    public final int kind;

    public ItemSupplier(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Every kind reads the first item, so an empty list throws IndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                return ((O_2) this.items.get(0)).b();
            default:
                return ((O_2) this.items.get(0)).b();
        }
    }
}
