/*
 * A read-only property delegate contract that supplies a value for a given owner and KProperty.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object thisRef, KProperty property);
}
