/*
 * Returns the shared AdConfigModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class AdConfigModelCompanion {
    public final KSerializer serializer() {
        return AdConfigModelSerializer.INSTANCE;
    }
}
