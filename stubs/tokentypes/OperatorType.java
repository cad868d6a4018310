// Stand-in for the ugeno expression engine (ByteDance ad templates): operators, with the precedence
// (5 binds tightest) the tree builder folds by.
package tokentypes;

import java.util.HashMap;
import java.util.Map;

public enum OperatorType {
    MULTI("*", 5), DIVISION("/", 5), MOD("%", 5),
    PLUS("+", 4), MINUS("-", 4),
    GT(">", 3), LT("<", 3), GT_EQ(">=", 3), LT_EQ("<=", 3),
    EQ("==", 2), NOT_EQ("!=", 2),
    DOUBLE_AMP("&&", 1), DOUBLE_BAR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    public static final Map<String, OperatorType> bySymbol = new HashMap<>();

    static {
        for (OperatorType type : values()) {
            bySymbol.put(type.symbol, type);
        }
    }

    public final String symbol;
    public final int precedence;

    OperatorType(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }
}
