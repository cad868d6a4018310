package app.serialization;

import E0.d_2;

public class SerializationException extends SerializationException2 {
    public SerializationException(String message) {
        super(message);
    }

    /**
     * Takes a field index rather than a message text.
     */
    public SerializationException(int id) {
        super(d_2.g("An unknown field for index ", id));
    }
}
