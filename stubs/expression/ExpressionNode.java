// Stand-in for the ugeno expression engine (ByteDance ad templates): a two-operand expression.
package expression;

import ast.TokenNode;

public abstract class ExpressionNode implements TokenNode {
    public TokenNode left;
    public TokenNode right;
}
