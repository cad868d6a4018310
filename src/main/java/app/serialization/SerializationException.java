package app.serialization;


public class SerializationException extends SerializationException2 {
    public SerializationException(String message) {
        super(message);
    }

    /**
     * Takes a field index rather than a message text.
     */
    public SerializationException(int id) {
        super("An unknown field for index " + id);
    }
}
