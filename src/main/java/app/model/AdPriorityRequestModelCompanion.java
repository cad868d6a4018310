/*
 * Returns the shared AdPriorityRequestModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class AdPriorityRequestModelCompanion {
    public final KSerializer serializer() {
        return AdPriorityRequestModelSerializer.INSTANCE;
    }
}
