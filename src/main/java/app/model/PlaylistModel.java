package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import java.util.List;

@Serializable
public final class PlaylistModel {
    public static final PlaylistModelCompanion Companion = new PlaylistModelCompanion();
    public final String name;
    public final List items;

    /**
     * One slot per property: name needs no serializer here, and items resolves lazily through kind
     * 4. PUBLICATION mode allows the value to be computed more than once under a race.
     */
    public static final Lazy[] childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4))};

    /** The same array under the name AdPriorityResponseModelSerializer reads. */
    public static final Lazy<KSerializer<List<String>>>[] HistorySerializers = childSerializers;

    /**
     * Bit 0 marks name and bit 1 marks items; each missing field becomes null.
     */
    public PlaylistModel(int n, String name, List items) {
        if ((n & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((n & 2) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
    }
}
