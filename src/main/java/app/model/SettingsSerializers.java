package app.model;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializers {
    /**
     * Returns the FeedAdModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return FeedAdModelSerializer.INSTANCE;
    }
}
