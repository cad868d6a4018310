/*
 * Converts AdConfigModel values to and from any kotlinx.serialization format through a
 * hand-written GeneratedSerializer over eleven elements. The descriptor fixes each element's name
 * and index, and childSerializers gives the serializer for each index in the same order.
 * deserialize and serialize address elements by those same index literals, so all four must change
 * together. Decoding either reads every element in order or takes elements as the format reports
 * them, leaving absent ones at false or null. Encoding leaves out exactly those false or null
 * values unless the format asks for defaults, so its output decodes back to equal field values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * 这是 [AdConfigModel] 的序列化器。
 *
 * 关键的序列化行为是：只有当要求编码默认值，或字段的值不为其默认值（如 null 或 false）时，
 * 该字段对应的键才会被写入到输出中。
 */
object AdConfigModelSerializer : GeneratedSerializer<AdConfigModel> {
    /**
     * The serial name string is separate from the Kotlin package of the class. Formats that record
     * type names use it, so changing it changes the serialized form. The count 11 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdConfigModel", this, 11).apply {
            /**
             * 将所有字段添加到描述符中，并标记为 [isOptional = true] (可选)。
             * 当这些字段在输入中缺失时，反序列化不会出错，它们将被赋予默认值（如 null 或 false）。
             */
            addElement("isEnable", isOptional = true)
            // Position in this list is the element index: isEnable is 0, csjAppId is 1, and so on
            // up to splashPriority at 10. Inserting or reordering an element here means
            // renumbering every index literal in deserialize and serialize, and the
            // childSerializers array too.
            addElement("csjAppId", isOptional = true)
            addElement("gdtAppId", isOptional = true)
            addElement("baiduAppId", isOptional = true)
            addElement("splashAd", isOptional = true)
            addElement("interstitialAd", isOptional = true)
            addElement("rewardVideoAd", isOptional = true)
            addElement("bannerAd", isOptional = true)
            addElement("feedAd", isOptional = true)
            addElement("adControl", isOptional = true)
            addElement("splashPriority", isOptional = true)
        }

    /**
     * 定义每个字段的序列化器。
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        SplashAdModelSerializer.nullable,
        InterstitialAdModelSerializer.nullable,
        RewardVideoAdModelSerializer.nullable,
        ListSerializer(BannerAdModel.serializer()).nullable,
        FeedAdModelSerializer.nullable,
        AdControlModelSerializer.nullable,
        ListSerializer(String.serializer()).nullable,
    )

    /**
     * 从 [Decoder] 中解码数据并构建 [AdConfigModel] 实例。
     * 格式支持按顺序解码时直接读取所有字段，否则逐个读取出现的字段。
     */
    override fun deserialize(decoder: Decoder): AdConfigModel {
        // Each local starts at the value an absent element ends up with: false for isEnable and
        // null for the ten nullable elements. These are also the exact values that serialize
        // leaves out.
        var isEnable = false
        var csjAppId: String? = null
        var gdtAppId: String? = null
        var baiduAppId: String? = null
        var splashAd: SplashAdModel? = null
        var interstitialAd: InterstitialAdModel? = null
        var rewardVideoAd: RewardVideoAdModel? = null
        var bannerAd: List<BannerAdModel>? = null
        var feedAd: FeedAdModel? = null
        var adControl: AdControlModel? = null
        var splashPriority: List<String>? = null

        // The composite decoder opened here must be closed by endStructure after all elements are
        // read, so the format can consume the end of the object.
        val composite = decoder.beginStructure(descriptor)

        // Sequential decoding is for formats that guarantee every element is present and in
        // descriptor order. Each index from 0 to 10 is therefore read once, with no index lookup,
        // and no absent values can arise.
        if (composite.decodeSequentially()) {
            isEnable = composite.decodeBooleanElement(descriptor, 0)
            csjAppId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
            gdtAppId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
            baiduAppId = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
            splashAd = composite.decodeNullableSerializableElement(descriptor, 4, SplashAdModelSerializer.nullable)
            interstitialAd = composite.decodeNullableSerializableElement(descriptor, 5, InterstitialAdModelSerializer.nullable)
            rewardVideoAd = composite.decodeNullableSerializableElement(descriptor, 6, RewardVideoAdModelSerializer.nullable)
            bannerAd = composite.decodeNullableSerializableElement(descriptor, 7, ListSerializer(BannerAdModel.serializer()).nullable)
            feedAd = composite.decodeNullableSerializableElement(descriptor, 8, FeedAdModelSerializer.nullable)
            adControl = composite.decodeNullableSerializableElement(descriptor, 9, AdControlModelSerializer.nullable)
            splashPriority = composite.decodeNullableSerializableElement(descriptor, 10, ListSerializer(String.serializer()).nullable)
        } else {
            while (true) {
                // Otherwise the format reports which element comes next, in whatever order the
                // input holds them; only the elements it reports are overwritten.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // DECODE_DONE marks the end of the object; any other index outside 0 to 10
                    // falls to the else branch and throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> isEnable = composite.decodeBooleanElement(descriptor, 0)
                    // The value read so far is passed as the previous value. A decoder that
                    // ignores it simply replaces the field, so a repeated key keeps its last
                    // value.
                    1 -> csjAppId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, csjAppId)
                    2 -> gdtAppId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, gdtAppId)
                    3 -> baiduAppId = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, baiduAppId)
                    4 -> splashAd = composite.decodeNullableSerializableElement(descriptor, 4, SplashAdModelSerializer.nullable, splashAd)
                    5 -> interstitialAd = composite.decodeNullableSerializableElement(descriptor, 5, InterstitialAdModelSerializer.nullable, interstitialAd)
                    6 -> rewardVideoAd = composite.decodeNullableSerializableElement(descriptor, 6, RewardVideoAdModelSerializer.nullable, rewardVideoAd)
                    7 -> bannerAd = composite.decodeNullableSerializableElement(descriptor, 7, ListSerializer(BannerAdModel.serializer()).nullable, bannerAd)
                    8 -> feedAd = composite.decodeNullableSerializableElement(descriptor, 8, FeedAdModelSerializer.nullable, feedAd)
                    9 -> adControl = composite.decodeNullableSerializableElement(descriptor, 9, AdControlModelSerializer.nullable, adControl)
                    // splashPriority is the last index, 10. An explicit null for it, or for any
                    // nullable element here, leaves the field null, just as if it were absent.
                    10 -> splashPriority = composite.decodeNullableSerializableElement(descriptor, 10, ListSerializer(String.serializer()).nullable, splashPriority)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        return AdConfigModel(
            isEnable = isEnable,
            csjAppId = csjAppId,
            gdtAppId = gdtAppId,
            baiduAppId = baiduAppId,
            splashAd = splashAd,
            interstitialAd = interstitialAd,
            rewardVideoAd = rewardVideoAd,
            bannerAd = bannerAd,
            feedAd = feedAd,
            adControl = adControl,
            splashPriority = splashPriority
        )
    }

    /**
     * 将 [AdConfigModel] 实例序列化为一个 [Encoder]。
     * 每个字段只有在要求编码默认值，或其值不为默认值时才会被写入。
     */
    override fun serialize(encoder: Encoder, value: AdConfigModel) {
        // Elements are written in index order 0 to 10. Each is guarded so that an element holding
        // its absent value is written only when the format requests defaults.
        val composite = encoder.beginStructure(descriptor)
        // isEnable is written only when true, unless defaults are requested. For example, with
        // defaults off, isEnable false and csjAppId set produce output holding only csjAppId,
        // which deserialize turns back into isEnable false.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.isEnable) {
            composite.encodeBooleanElement(descriptor, 0, value.isEnable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.csjAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.csjAppId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.gdtAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.gdtAppId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.baiduAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.baiduAppId)
        }
        // Nested ad models go to their own serializer objects; this check only decides whether the
        // key appears at all.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.splashAd != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, SplashAdModelSerializer.nullable, value.splashAd)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.interstitialAd != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, InterstitialAdModelSerializer.nullable, value.interstitialAd)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.rewardVideoAd != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, RewardVideoAdModelSerializer.nullable, value.rewardVideoAd)
        }
        // An empty banner list is not null, so it is always written as an empty list, even when
        // defaults are off.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.bannerAd != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, ListSerializer(BannerAdModel.serializer()).nullable, value.bannerAd)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.feedAd != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, FeedAdModelSerializer.nullable, value.feedAd)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.adControl != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, AdControlModelSerializer.nullable, value.adControl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.splashPriority != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, ListSerializer(String.serializer()).nullable, value.splashPriority)
        }
        composite.endStructure(descriptor)
    }
}
