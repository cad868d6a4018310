package app.serialization;

import V3.g;

import W3.e_2;

public interface Deserializer {
    /**
     * The decoded value is typed only as Object.
     */
    Object deserialize(e_2 decoder);

    g getDescriptor();
}
