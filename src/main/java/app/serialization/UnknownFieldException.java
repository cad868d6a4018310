/*
 * A SerializationException for an unknown field, built from a message or a field index.
 */
package app.serialization;


public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int id) {
        super("An unknown field for index " + id);
    }
}
