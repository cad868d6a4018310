// Stand-in for the ugeno expression engine (ByteDance ad templates): condition ? then : else.
package expression;

import ast.TokenNode;

public class TernaryExpression implements TokenNode {
    public TokenNode condition;
    public TokenNode thenValue;
    public TokenNode elseValue;

    @Override
    public Object getType() {
        return null;
    }
}
