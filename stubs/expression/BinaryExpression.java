// Stand-in for the ugeno expression engine (ByteDance ad templates).
package expression;

import tokentypes.OperatorType;

public class BinaryExpression extends ExpressionNode {
    public final OperatorType operator;
    public final int kind;

    public BinaryExpression(OperatorType operator, int kind) {
        this.operator = operator;
        this.kind = kind;
    }

    @Override
    public Object getType() {
        return null;
    }
}
