package app.util;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList items;
    public final char character;
    public final String name;
    public final String tag;
    public final double weight;

    /**
     * Hashes character, tag and name only, so items and weight never affect the result.
     */
    @Override
    public final int hashCode() {
        return hashOf(this.character, this.tag, this.name);
    }

    /**
     * name must not be null, or its hashCode call throws.
     */
    public static int hashOf(char character, String tag, String name) {
        return name.hashCode() + util.HashAndConcat.hashString(character * 31, 31, tag);
    }

    public CompositeKey(ArrayList items, char character, double weight, String name, String tag) {
        this.items = items;
        this.character = character;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }
}
