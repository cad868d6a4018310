package app.serialization;

import X3.b;

/**
 * Abstract and adds nothing to its parent, so it cannot be created directly.
 */
public abstract class SerialFormat extends b {

}
