// Stand-in for the ugeno expression engine (ByteDance ad templates): a parsed token or expression.
package ast;

public interface TokenNode {
    Object getType();
}
