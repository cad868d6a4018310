package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared InterstitialAdModelSerializer instance for this model type.
 */
public final class InterstitialAdModelCompanion {
    public final KSerializer serializer() {
        return InterstitialAdModelSerializer.INSTANCE;
    }
}
