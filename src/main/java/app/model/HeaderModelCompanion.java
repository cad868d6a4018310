package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared HeaderModelSerializer instance for this model type.
 */
public final class HeaderModelCompanion {
    public final KSerializer serializer() {
        return HeaderModelSerializer.INSTANCE;
    }
}
