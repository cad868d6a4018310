// Stand-in for the ugeno expression engine (ByteDance ad templates): a function call.
package tokens;

import ast.TokenNode;
import tokentypes.FunctionType;

public class FunctionToken implements TokenNode {
    public String name;
    public TokenNode[] params;

    @Override
    public Object getType() {
        return FunctionType.METHOD;
    }
}
