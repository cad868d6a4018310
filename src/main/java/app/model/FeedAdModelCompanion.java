package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared FeedAdModelSerializer instance for this model type.
 */
public final class FeedAdModelCompanion {
    public final KSerializer serializer() {
        return FeedAdModelSerializer.INSTANCE;
    }
}
