// Stand-in for the ugeno expression engine (ByteDance ad templates): literal names.
package tokentypes;

import java.util.HashMap;
import java.util.Map;

public enum LiteralType {
    TRUE, FALSE, NULL;

    public static final Map<String, LiteralType> byName = new HashMap<>();

    static {
        for (LiteralType type : values()) {
            byName.put(type.name().toLowerCase(), type);
        }
    }
}
