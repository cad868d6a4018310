/*
 * Returns the shared AdEcpmModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class AdEcpmModelCompanion {
    public final KSerializer serializer() {
        return AdEcpmModelSerializer.INSTANCE;
    }
}
