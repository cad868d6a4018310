package app.util2;

import android.util.Pair;

/**
 * Behaviour depends on kind. Kind 0 compares by value against android.util.Pair, and any other
 * kind keeps Object identity semantics.
 */
public final class SwitchablePair {
    public final int kind;
    public String first;
    public String second;

    public SwitchablePair(int i) {
        this.kind = i;
    }

            /**
             * For kind 0, this is true only when obj is an android.util.Pair whose first and
             * second equal these fields, with null matching null.
             */
            @Override
            public boolean equals(Object obj) {
                switch (this.kind) {
                        case 0: {
                                if (obj instanceof Pair) {
                                    Pair pair = (Pair) obj;
                                    Object obj2 = pair.first;
                                    String str = this.first;
                                    Object obj3 = pair.second;
                                    String str2 = this.second;

                                    if ((obj2 == str || (obj2 != null && obj2.equals(str))) && (obj3 == str2 || (obj3 != null && obj3.equals(str2)))) {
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

            /**
             * Kind 0 uses the same XOR of element hashes as android.util.Pair, with nulls counting
             * as 0. Changing first or second changes the hash.
             */
            @Override
            public int hashCode() {
                switch (this.kind) {
                        case 0: {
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
                                return "Pair{" + this.first + " " + this.second + "}";
                        }
                        default: {
                                return super.toString();
                        }
                }
            }
}
