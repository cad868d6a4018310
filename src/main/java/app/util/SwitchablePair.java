/*
 * Holds two mutable strings whose equality, hashing and text form depend on kind. Kind 0 behaves
 * like a value pair, and any other kind falls back to Object identity behavior.
 */
package app.util;

import android.util.Pair;

public final class SwitchablePair {
    public final int kind;
    public String first;
    public String second;

    public SwitchablePair(int kind) {
        this.kind = kind;
    }

            @Override
            public boolean equals(Object obj) {
                // In kind 0, only an android.util.Pair with matching first and second can be
                // equal; any other object, including another SwitchablePair, gives false.
                switch (this.kind) {
                        case 0: {
                                if (obj instanceof Pair) {
                                    Pair pair = (Pair) obj;
                                    Object otherFirst = pair.first;
                                    String first = this.first;
                                    Object otherSecond = pair.second;
                                    String second = this.second;

                                    // Each side matches when both are null or equals returns true,
                                    // so null fields are allowed on either side.
                                    if ((otherFirst == first || (otherFirst != null && otherFirst.equals(first))) && (otherSecond == second || (otherSecond != null && otherSecond.equals(second)))) {
                                        return true;
                                    }
                                }
                                return false;
                        }
                        default: {
                                return super.equals(obj);
                        }
                }
            }

            @Override
            public int hashCode() {
                switch (this.kind) {
                        case 0: {
                                // Null counts as 0; first "a" with second null gives 97, and equal
                                // non-null strings cancel to 0.
                                return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second != null ? this.second.hashCode() : 0);
                        }
                        default: {
                                return super.hashCode();
                        }
                }
            }

            @Override
            public String toString() {
                switch (this.kind) {
                        case 0: {
                                // Nulls print as null, so first x with second null gives Pair{x
                                // null}.
                                return "Pair{" + this.first + " " + this.second + "}";
                        }
                        default: {
                                return super.toString();
                        }
                }
            }
}
