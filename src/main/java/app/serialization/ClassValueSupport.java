package app.serialization;

public abstract class ClassValueSupport {
    public static final boolean available;

    static {
        boolean z4;
        try {
            // Catching Throwable means a missing class and a linkage error both leave available
            // false.
            Class.forName("java.lang.ClassValue");
            z4 = true;
        } catch (Throwable unused) {
            z4 = false;
        }
        available = z4;
    }
}
