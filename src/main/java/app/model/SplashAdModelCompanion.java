/*
 * Returns the shared SplashAdModelSerializer instance for this model type.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class SplashAdModelCompanion {
    public final KSerializer serializer() {
        return SplashAdModelSerializer.INSTANCE;
    }
}
