package app.model;

import kotlinx.serialization.KSerializer;

public final class SubtitleSerializers {
    /**
     * Returns the SplashAdModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return SplashAdModelSerializer.INSTANCE;
    }
}
