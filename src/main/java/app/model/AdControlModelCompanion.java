/*
 * Returns the shared AdControlModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class AdControlModelCompanion {
    public final KSerializer serializer() {
        return AdControlModelSerializer.INSTANCE;
    }
}
