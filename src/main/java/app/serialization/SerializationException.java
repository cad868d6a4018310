/*
 * Unchecked serialization failure that carries an optional cause; handlers catching
 * IllegalArgumentException also catch it.
 */
package app.serialization;

/**
 * @see IllegalArgumentException
 */
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
