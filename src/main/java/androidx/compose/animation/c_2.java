package androidx.compose.animation;

/**
 * The outlined hash and string-building helpers that the tree's copies call under this name (not
 * library API): each hash step is (result + hash of the value) * multiplier.
 */
public final class c_2 {
    public static int C(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    public static int h(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    public static String m(char last, String value, StringBuilder builder) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String r(String prefix, long value) {
        return prefix + value;
    }
}
