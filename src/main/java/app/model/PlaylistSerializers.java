package app.model;

import kotlinx.serialization.KSerializer;

public final class PlaylistSerializers {
    /**
     * Returns the PlaylistModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return PlaylistModelSerializer.INSTANCE;
    }
}
