/*
 * Records once, at class load, whether java.lang.ClassValue can be loaded on this runtime. Any
 * failure to load it leaves available false.
 */
package app.serialization;

public abstract class ClassValueSupport {
    public static final boolean available;

    static {
        boolean found;
        try {
            Class.forName("java.lang.ClassValue");
            found = true;
        } catch (Throwable unused) {
            found = false;
        }
        available = found;
    }
}
