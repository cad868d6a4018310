package app.model;

import kotlinx.serialization.KSerializer;

public final class BookmarkSerializers {
    /**
     * Returns the AppConfigModelSerializer singleton.
     */
    public final KSerializer serializer() {
        return AppConfigModelSerializer.INSTANCE;
    }
}
