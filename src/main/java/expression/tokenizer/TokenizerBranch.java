/*
 * Implements every scanning rule of the expression tokenizer in one class and picks the rule by
 * kind. Each rule looks at the character at currentPosition. On a match it pushes a token onto the
 * front of the shared list and returns the position just past that token. Otherwise it hands the
 * line, the same position and the list to theNext and returns the position that reports. The list
 * works as a stack: push and peek act at the front, so the newest token comes first. A right
 * parenthesis folds tokens back into expression trees or function parameters.
 */
package expression.tokenizer;

import ast.TokenNode;

import errors.IllegalEnumStateException;

import app.util.MiscUtils;

import scanner.TokenScanner;

import tokens.BasicToken;
import tokens.FunctionToken;
import tokens.TextToken;

import tokentypes.FunctionType;
import tokentypes.LiteralType;
import tokentypes.OperatorType;
import tokentypes.ParenType;

import java.util.Iterator;
import java.util.LinkedList;

public final class TokenizerBranch extends Tokenizer {

  /**
   * Selects the rule in scanToken; the values 0 to 7 each pick one case, and any other value picks
   * the function-call rule.
   */
  public final int kind;

  public TokenizerBranch(final int kind) {
    this.kind = kind;
  }

  @Override
  public final int scanToken(final String yyLine, int currentPosition, final LinkedList theTokenList, TokenScanner theNext) {
    char nextCh;
    switch (kind) {
      case 7: // variable or literal name
        nextCh = charAt(currentPosition, yyLine);
        // Names start with a letter or dollar sign and may then hold letters, digits, dots,
        // brackets, underscores, hyphens and dollar signs, so x.y[0]-1 is read as one name.
        if (Character.isLetter(nextCh) || ('$' == nextCh)) {
          int theNdx = currentPosition + 1;
          nextCh = charAt(theNdx, yyLine);

          while (Character.isLetter(nextCh) || Character.isDigit(nextCh) || ('.' == nextCh) || ('[' == nextCh) || (']' == nextCh) || ('_' == nextCh) || ('-' == nextCh) || ('$' == nextCh)) {
            theNdx++;
            nextCh = charAt(theNdx, yyLine);
          }

          final String variable = yyLine.substring(currentPosition, theNdx);
          // The lookup among literal names ignores case. A hit becomes a BasicToken and anything
          // else becomes a TextToken with 0.
          if (LiteralType.byName.get(variable.toLowerCase()) != null) {
            theTokenList.push(new BasicToken(variable));
          } else {
            theTokenList.push(new TextToken(variable, 0));
          }

          currentPosition = theNdx;
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 2: // operator
        nextCh = charAt(currentPosition, yyLine);
        if ((nextCh == '+') || (nextCh == '-') || (nextCh == '*') || (nextCh == '/')
                || (nextCh == '%') || (nextCh == '=') || (nextCh == '>') || (nextCh == '<')
                || (nextCh == '!') || (nextCh == '&') || (nextCh == '|') || (nextCh == '?') || (nextCh == ':')) {
          // two-character operators are checked before single ones
          String test = "" + charAt(currentPosition, yyLine) + charAt(currentPosition + 1, yyLine);
          if (OperatorType.bySymbol.get(test) != null) {
            theTokenList.push(new BasicToken((OperatorType) OperatorType.bySymbol.get(test), 2));
            currentPosition = currentPosition + 2;
          } else {
            test = String.valueOf(charAt(currentPosition, yyLine));
            if (OperatorType.bySymbol.get(test) != null) {
              theTokenList.push(new BasicToken((OperatorType) OperatorType.bySymbol.get(test), 2));
              currentPosition++;
            } else {
              // A character from the operator set with no entry in the symbol table throws here
              // rather than passing to the next rule.
              throw new IllegalArgumentException("Unrecognized:" + test + "examine:" + yyLine.substring(0, currentPosition));
            }
          }
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 4: // number, possibly negative
        nextCh = charAt(currentPosition, yyLine);
        boolean checkForNumber = false;
        if ('-' == nextCh) {
          // a minus is a sign only at the start or after an operator
          if (theTokenList.peek() == null || ((TokenNode) theTokenList.peek()).getType() instanceof OperatorType) {
            if (Character.isDigit(charAt(currentPosition + 1, yyLine))) {
              checkForNumber = true;
            } else {
              // A sign minus must be followed by a digit; there is no fallback
              // to the next rule.
              throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:" + yyLine.substring(0, currentPosition));
            }
          }
        } else {
          if (Character.isDigit(nextCh)) {
            checkForNumber = true;
          }
        }
        // A minus after an operand leaves checkForNumber false, so it goes to theNext like any
        // non-digit.
        if (checkForNumber) {
          int theNdx = currentPosition;
          if (charAt(theNdx, yyLine) == '-') {
            theNdx++;
          }

          boolean dotEncountered = false;
          nextCh = charAt(theNdx, yyLine);
          // Digits and at most one dot are taken. For 1.2.3 the loop stops at the second dot, and
          // that dot throws just below. The sign stays in the text because the substring starts at
          // currentPosition.
          while (Character.isDigit(nextCh) || (!dotEncountered && nextCh == '.')) {
            theNdx++;
            if (nextCh == '.') {
              dotEncountered = true;
            }
            nextCh = charAt(theNdx, yyLine);
          }
          if (nextCh == '.') {
            throw new IllegalArgumentException("Illegal negative number format, problem interval:" + yyLine.substring(currentPosition, theNdx));
          }
          final String theVal = yyLine.substring(currentPosition, theNdx);
          BasicToken theToken = new BasicToken();
          // A value with a dot becomes a Float and switches to a Double when the float overflows
          // to infinity.
          if (theVal.indexOf('.') >= 0) {
            theToken.value = Float.valueOf(theVal);
            if (Float.isInfinite((float) theToken.value)) {
              theToken.value = Double.valueOf(theVal);
            }
          } else {
            // Whole numbers try Integer first, so 3000000000 exceeds int and becomes a Long. A
            // value beyond the long range throws NumberFormatException from inside the catch
            // block.
            try {
              theToken.value = Integer.valueOf(theVal);
            } catch (NumberFormatException theErr) {
              theToken.value = Long.valueOf(theVal);
            }
          }
          theTokenList.push(theToken);
          currentPosition = theNdx;
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 1: // left parenthesis
        if ('(' == charAt(currentPosition, yyLine)) {
          ParenType aParen = ParenType.LEFT_PAREN;
          // This token is what the right-parenthesis rule stops at when no function name came
          // before the parenthesis.
          theTokenList.push(new BasicToken(aParen, 3));
          currentPosition++;
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 5: // right parenthesis
        if (')' == charAt(currentPosition, yyLine)) {
          // Tokens are polled from the front back to the nearest left parenthesis or function
          // token. Each is added at the front of param_list, which restores their left-to-right
          // order.
          LinkedList param_list = new LinkedList();
          TokenNode nextToken = (TokenNode) theTokenList.pollFirst();
          while (nextToken != null && (nextToken.getType() != FunctionType.METHOD
                  && nextToken.getType() != ParenType.LEFT_PAREN)) {
            param_list.addFirst(nextToken);
            nextToken = (TokenNode) theTokenList.pollFirst();
          }
          // Running out of tokens means no opening token was on the list.
          if (nextToken == null) {
            throw new IllegalArgumentException(yyLine.substring(0, currentPosition));
          } else if (nextToken.getType() == FunctionType.METHOD) {
            FunctionToken func = (FunctionToken) nextToken;
            LinkedList func_param_list = new LinkedList();
            LinkedList one_param = new LinkedList();
            Iterator param_iterate = param_list.iterator();
            while (param_iterate.hasNext()) {
              TokenNode value;
              value = (TokenNode) param_iterate.next();
              if (value.getType() == ParenType.COMMA) {
                func_param_list.add(MiscUtils.buildExpressionTree(one_param, yyLine, currentPosition));
                one_param.clear();
              } else {
                one_param.addLast(value);
              }
            }
            if (!one_param.isEmpty()) {
              func_param_list.add(MiscUtils.buildExpressionTree(one_param, yyLine, currentPosition));
            }
            func.params = (TokenNode[]) (func_param_list.toArray(new TokenNode[func_param_list.size()]));
            currentPosition++;
            theTokenList.push(func);
          } else {
            // A plain parenthesised group is replaced on the list by the single tree built from
            // its tokens.
            TokenNode new_expression = MiscUtils.buildExpressionTree(param_list, yyLine, currentPosition);
            theTokenList.push(new_expression);
            currentPosition++;
          }
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 0: // comma
        if (',' == charAt(currentPosition, yyLine)) {
          ParenType aType = ParenType.COMMA;
          // Commas stay on the list as markers, and the right-parenthesis rule splits function
          // arguments at them.
          theTokenList.push(new BasicToken(aType, 3));
          currentPosition++;
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 3: // quoted string
        if ('\'' == charAt(currentPosition, yyLine)) {
          // The scan stops at the next single quote, with no escape, so a quote can't appear
          // inside the string.
          int theNdx = currentPosition + 1;
          final int sz = yyLine.length();
          while (theNdx < sz) {
            if ('\'' == charAt(theNdx, yyLine)) {
              break;
            }
            theNdx++;
          }
          // With no closing quote, theNdx equals the length and charAt returns 26, so this test
          // fails and the method throws.
          if ('\'' == charAt(theNdx, yyLine)) {
            final String result = yyLine.substring(currentPosition + 1, theNdx);
            // The text between the quotes, without them, becomes a TextToken with 1, while names
            // use 0.
            TextToken theValue = new TextToken(result, 1);
            theTokenList.push(theValue);
            currentPosition = theNdx + 1;
          } else {
            throw new IllegalEnumStateException("String expression not surrounded by ',problem area:" + yyLine.substring(currentPosition));
          }
        } else {
          currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        }
        break;
      case 6: // whitespace
        nextCh = charAt(currentPosition, yyLine);
        // Only spaces are skipped, and tabs are passed on. This rule always delegates afterwards,
        // so it never pushes a token itself.
        while (nextCh == ' ') {
          currentPosition++;
          nextCh = charAt(currentPosition, yyLine);
        }
        currentPosition = theNext.scan(yyLine, currentPosition, theTokenList);
        break;
      default: // function call
        int markStart = currentPosition;
        nextCh = charAt(currentPosition, yyLine);
        // Reads a run of letters and digits. Unless a parenthesis follows, theNext rescans from
        // markStart, so nothing read here is consumed.
        while (Character.isLetter(nextCh) || Character.isDigit(nextCh)) {
          currentPosition++;
          nextCh = charAt(currentPosition, yyLine);
        }
        if (nextCh != '(') {
          currentPosition = theNext.scan(yyLine, markStart, theTokenList);
        } else {
          // The name without the parenthesis becomes a FunctionToken, and the parenthesis itself
          // is consumed, so the right-parenthesis rule later stops at this token.
          final String value = yyLine.substring(markStart, currentPosition);
          FunctionToken theToken = new FunctionToken();
          theToken.name = value;
          theTokenList.push(theToken);
          currentPosition++;
        }
        break;
    }
    // Callers continue from here; each case returns either the position just past its token or the
    // position theNext returned.
    return currentPosition;
  }
}
