package util;

/**
 * The outlined string helper that the tree's copies call.
 */
public final class Chars {
    /** The character fromEnd places before the end of value: fromEnd(1, s) is the last one. */
    public static char fromEnd(int fromEnd, String value) {
        // fromEnd must be in 1..value.length(). A value of 0 or anything larger throws
        // StringIndexOutOfBoundsException.
        return value.charAt(value.length() - fromEnd);
    }
}
