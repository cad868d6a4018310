/*
 * Abstract counter; increment reads getCount and writes one more through setValue as two separate
 * calls.
 */
package app.serialization;

public abstract class Counter {
    public abstract int getCount();

    public abstract Object getValue();

    public abstract void setValue(int value);

    public static void increment(Counter counter) {
        counter.setValue(counter.getCount() + 1);
    }
}
