/*
 * Returns the shared BannerAdModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class BannerAdModelCompanion {
    public final KSerializer serializer() {
        return BannerAdModelSerializer.INSTANCE;
    }
}
