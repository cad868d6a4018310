package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared MemberInfoModelSerializer instance for this model type.
 */
public final class MemberInfoModelCompanion {
    public final KSerializer serializer() {
        return MemberInfoModelSerializer.INSTANCE;
    }
}
