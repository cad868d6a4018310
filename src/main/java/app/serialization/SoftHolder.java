/*
 * Volatile soft reference slot whose referent may be cleared under memory pressure.
 */
package app.serialization;

import java.lang.ref.SoftReference;

public final class SoftHolder {
    public volatile SoftReference ref;
}
