// Stand-in for the ugeno expression engine (ByteDance ad templates): kind 0 a variable name, 1 a
// quoted string.
package tokens;

import ast.TokenNode;

public class TextToken implements TokenNode {
    public final String text;
    public final int kind;

    public TextToken(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object getType() {
        return null;
    }
}
