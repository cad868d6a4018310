package util;

/**
 * The outlined hash and string-building helpers that the tree's copies call: each hash step is
 * (result + hash of the value) * multiplier.
 */
public final class HashAndConcat {
    /**
     * For example, hashLong(5, 0, 31) gives (0 + 5) * 31 = 155. Overflow wraps silently, as int
     * multiplication does.
     */
    public static int hashLong(long value, int result, int multiplier) {
        return (result + Long.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int result, int multiplier, String value) {
        return (result + value.hashCode()) * multiplier;
    }

    /**
     * Appends value and then last, and returns the builder's whole text, including anything
     * already in it.
     */
    public static String concat(char last, String value, StringBuilder builder) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
