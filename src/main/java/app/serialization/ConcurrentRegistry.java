/*
 * Holds one thread-safe, untyped map that callers read and fill directly.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
