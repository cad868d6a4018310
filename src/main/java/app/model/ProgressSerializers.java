package app.model;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializers {
    /**
     * Returns the BannerAdModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return BannerAdModelSerializer.INSTANCE;
    }
}
