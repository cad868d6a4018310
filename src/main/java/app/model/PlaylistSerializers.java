package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared AdPriorityResponseModelSerializer instance through serializer().
 */
public final class PlaylistSerializers {
    public final KSerializer serializer() {
        return AdPriorityResponseModelSerializer.INSTANCE;
    }
}
