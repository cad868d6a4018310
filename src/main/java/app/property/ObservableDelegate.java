/*
 * A marker subtype of PropertyDelegate that adds no members of its own.
 */
package app.property;

public interface ObservableDelegate extends PropertyDelegate {
}
