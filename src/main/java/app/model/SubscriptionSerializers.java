package app.model;

import kotlinx.serialization.KSerializer;

public final class SubscriptionSerializers {
    /**
     * Returns the AdConfigModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return AdConfigModelSerializer.INSTANCE;
    }
}
