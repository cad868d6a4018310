// Stand-in for the ugeno expression engine (ByteDance ad templates): the next scanning rule.
package scanner;

import java.util.LinkedList;

public interface TokenScanner {
    int scan(String line, int position, LinkedList tokens);
}
