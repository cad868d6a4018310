/*
 * Serializable request for ad priority: an optional ad type, an optional platform list and a
 * required display-scene number, plus a shared lazy table of per-field serializers.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
public data class AdPriorityRequestModel(
    /** 广告类型 */
    public val adType: String? = null,
    /** 可用广告平台 */
    public val platforms: List<ADPlatformModel>? = null,
    /** 广告展示的具体场景 */
    public val adDisplayScene: Int
) {
    /**
     * Lets callers skip adType, which is then null.
     */
    public constructor(platforms: ArrayList<ADPlatformModel>, adDisplayScene: Int) : this(null, platforms, adDisplayScene)

    public companion object {
        // Slot i belongs to field i; only platforms has an entry, built on first use, and the
        // serializer reads it with !!.
        @JvmField
        public val childSerializers: Array<Lazy<KSerializer<List<ADPlatformModel>>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ADPlatformModel.serializer()) },
            null
        )
    }
}
