package app.util2;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char kind;
    public final String name;
    public final String tag;
    public final double weight;

    /**
     * Hashes kind, tag and name only, so items and weight never affect the result.
     */
    @Override
    public final int hashCode() {
        return hashOf(this.kind, this.tag, this.name);
    }

    /**
     * str2 must not be null, or its hashCode call throws.
     */
    public static int hashOf(char c7, String str, String str2) {
        return str2.hashCode() + androidx.compose.animation.c_2.d(c7 * 31, 31, str);
    }

    public CompositeKey(ArrayList arrayList, char c7, double d7, String str, String str2) {
        this.items = arrayList;
        this.kind = c7;
        this.weight = d7;
        this.name = str;
        this.tag = str2;
    }
}
