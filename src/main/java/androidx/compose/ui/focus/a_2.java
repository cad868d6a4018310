package androidx.compose.ui.focus;

/**
 * The outlined string helper that the tree's copies call under this name (not library API).
 */
public final class a_2 {
    /** The character fromEnd places before the end of value: a(1, s) is the last one. */
    public static char a(int fromEnd, String value) {
        return value.charAt(value.length() - fromEnd);
    }
}
