package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared LibraryModelSerializer instance through serializer().
 */
public final class LibrarySerializers {
    public final KSerializer serializer() {
        return LibraryModelSerializer.INSTANCE;
    }
}
