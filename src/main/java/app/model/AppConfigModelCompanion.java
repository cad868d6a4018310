/*
 * Returns the shared AppConfigModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class AppConfigModelCompanion {
    public final KSerializer serializer() {
        return AppConfigModelSerializer.INSTANCE;
    }
}
