package app.serialization2;

public final class SerializerHolder {
    /**
     * Fixed at construction.
     */
    public final T3.b serializer;

    public SerializerHolder(T3.b kSerializer) {
        this.serializer = kSerializer;
    }
}
