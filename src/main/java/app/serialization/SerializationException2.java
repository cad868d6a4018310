package app.serialization;

/**
 * @see IllegalArgumentException
 */
public class SerializationException2 extends IllegalArgumentException {
    /**
     * Unchecked, being an IllegalArgumentException, so callers need not declare it.
     */
    public SerializationException2(String message) {
        super(message);
    }

    public SerializationException2(String message, Throwable cause) {
        super(message, cause);
    }
}
