/*
 * Mutable int holder, so one count can be shared and updated.
 */
package util;

public final class Counter {
  public int count;
}
