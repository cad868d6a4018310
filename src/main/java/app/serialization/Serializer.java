package app.serialization;

import V3.g;

import W3.f;

public interface Serializer {
    g getDescriptor();

    /**
     * The value to write is typed only as Object.
     */
    void serialize(f encoder, Object obj);
}
