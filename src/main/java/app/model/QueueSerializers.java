package app.model;

import kotlinx.serialization.KSerializer;

public final class QueueSerializers {
    /**
     * Returns the AdEcpmModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return AdEcpmModelSerializer.INSTANCE;
    }
}
