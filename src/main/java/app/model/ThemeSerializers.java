package app.model;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializers {
    /**
     * Returns the InterstitialAdModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return InterstitialAdModelSerializer.INSTANCE;
    }
}
