package app.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import java.util.List;

/**
 * Both fields may be null, so readers must check each before use.
 */
@Serializable
public final class AdPriorityResponseModel {
    public static final AdPriorityResponseModelCompanion Companion = new AdPriorityResponseModelCompanion();
    public final String adType;
    public final List<String> priority;

    /**
     * One slot per property: adType needs no serializer here, and priority resolves lazily through kind
     * 4. PUBLICATION mode allows the value to be computed more than once under a race.
     */
    public static final Lazy<KSerializer<List<String>>>[] childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4))};

    /**
     * Bit 0 marks adType and bit 1 marks priority; each missing field becomes null.
     */
    public AdPriorityResponseModel(int n, String adType, List<String> priority) {
        // For example, n=2 keeps priority and sets adType to null even when one is passed.
        if ((n & 1) == 0) {
            this.adType = null;
        } else {
            this.adType = adType;
        }
        // For example, n=1 keeps adType and drops any priority list passed in.
        if ((n & 2) == 0) {
            this.priority = null;
        } else {
            this.priority = priority;
        }
    }
}
