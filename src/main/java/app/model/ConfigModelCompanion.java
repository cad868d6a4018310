package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared AppVerifierModelSerializer instance for this model type.
 */
public final class ConfigModelCompanion {
    public final KSerializer serializer() {
        return AppVerifierModelSerializer.INSTANCE;
    }
}
