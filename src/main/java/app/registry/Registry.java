package app.registry;

import java.util.HashMap;

/**
 * Lazily creates one ListenerList per key. The check and the put run under the registry's lock,
 * so concurrent callers of one key get the same list.
 */
public final class Registry {
    public volatile HashMap map = new HashMap();
    public final synchronized ListenerList getOrCreate(String key) {
        // A key present with a null value gets a fresh list, the same as an absent key.
        if (this.map.containsKey(key) && this.map.get(key) != null) {
            return (ListenerList) this.map.get(key);
        }
        ListenerList list = new ListenerList();
        this.map.put(key, list);
        return list;
    }
}
