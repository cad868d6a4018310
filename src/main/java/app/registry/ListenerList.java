/*
 * Holds one listener list per instance, a copy-on-write list that starts empty.
 */
package app.registry;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList {
    public final CopyOnWriteArrayList listeners;

    public ListenerList() {
        this.listeners = new CopyOnWriteArrayList();
    }
}
