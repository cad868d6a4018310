// Stand-in for the ugeno expression engine (ByteDance ad templates): the addition expression.
package expression;

import tokentypes.OperatorType;

public class AdditionExpression extends ExpressionNode {
    public final OperatorType operator;

    public AdditionExpression(OperatorType operator) {
        this.operator = operator;
    }

    @Override
    public Object getType() {
        return null;
    }
}
