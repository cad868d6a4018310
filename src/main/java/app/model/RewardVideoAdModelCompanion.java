package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared RewardVideoAdModelSerializer instance for this model type.
 */
public final class RewardVideoAdModelCompanion {
    public final KSerializer serializer() {
        return RewardVideoAdModelSerializer.INSTANCE;
    }
}
