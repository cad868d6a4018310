/*
 * Base for chained tokenizer rules: scanToken reads at a position, may add tokens to a shared list
 * or defer to a next scanner, and returns a position.
 */
package expression.tokenizer;

import java.util.LinkedList;

import scanner.TokenScanner;

public abstract class Tokenizer {

  public abstract int scanToken(final String yyLine, int currentPosition, final LinkedList tokens, TokenScanner next);

  /**
   * Past the end it returns character code 26, which is neither a letter, a digit nor a space, so
   * scanning loops stop there.
   */
  public static char charAt(final int theNdx, final String yyLine) {
    return (theNdx < yyLine.length()) ? yyLine.charAt(theNdx) : 26;
  }

  /**
   * Returns the index just past a run of letters and digits that starts at theStart; for ab1+x
   * from 0 it gives 3.
   */
  public int getIdentifier(int theStart, final String yyLine) {
    int theNdx = 0;
    while ((Character.isLetter(charAt(theNdx + theStart, yyLine)))
            || (Character.isDigit(charAt(theNdx + theStart, yyLine)))) {
      theNdx++;
    }
    return theNdx + theStart;
  }
}
