package app.model;

import kotlinx.serialization.KSerializer;

public final class PlaylistModelCompanion {
    /**
     * Returns the AdPriorityResponseModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return AdPriorityResponseModelSerializer.INSTANCE;
    }
}
