// Stand-in for the ugeno expression engine (ByteDance ad templates): an operator, paren, number or
// literal token.
package tokens;

import ast.TokenNode;
import tokentypes.LiteralType;

public class BasicToken implements TokenNode {
    public Object type;
    public Object value;

    public BasicToken() {
    }

    public BasicToken(String literal) {
        this.type = LiteralType.byName.get(literal.toLowerCase());
        this.value = literal;
    }

    public BasicToken(Object type, int kind) {
        this.type = type;
    }

    @Override
    public Object getType() {
        return type;
    }
}
