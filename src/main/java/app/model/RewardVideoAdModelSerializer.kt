/*
 * Converts RewardVideoAdModel to and from kotlinx.serialization formats, with all four elements
 * optional. Decoding leaves any absent id null and maps an absent isEnable to false, the same
 * defaults the data class declares. Encoding drops any field already at that default unless
 * defaults are requested, so a value round-trips unchanged either way.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * 这是 RewardVideoAdModel 的序列化器。
 * 所有字段都是可选的；序列化时，值为默认值（null 或 false）的字段
 * 只有在要求编码默认值时才会输出。
 */
object RewardVideoAdModelSerializer : GeneratedSerializer<RewardVideoAdModel> {
    /**
     * Element indices are csjAdId 0, gdtAdId 1, baiduAdId 2 and isEnable 3, matching the literals
     * in deserialize and serialize and the childSerializers order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.RewardVideoAdModel", this, 4).apply {
            // 字符串字段设为可选 (null)
            addElement("csjAdId", isOptional = true)
            addElement("gdtAdId", isOptional = true)
            addElement("baiduAdId", isOptional = true)
            // isEnable 是一个非空值，同样可选，缺省为 false
            addElement("isEnable", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer() // 保持非空的 Boolean
    )

    override fun deserialize(decoder: Decoder): RewardVideoAdModel {
        var csjAdId: String? = null
        var gdtAdId: String? = null
        var baiduAdId: String? = null
        // Held as nullable so that null means the element never appeared; the constructor call
        // maps that to false.
        var isEnable: Boolean? = null

        val composite = decoder.beginStructure(descriptor)

        // 高效解码
        if (composite.decodeSequentially()) {
            // Used only when the format promises all elements in order, so isEnable is read here
            // and never stays null.
            csjAdId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
            gdtAdId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
            baiduAdId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
            isEnable = composite.decodeBooleanElement(descriptor, 3)
        } else {
            // 兼容字段缺失的情况
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> csjAdId = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, csjAdId)
                    1 -> gdtAdId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, gdtAdId)
                    2 -> baiduAdId = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, baiduAdId)
                    // If the format reports isEnable twice, the later value overwrites the earlier
                    // one.
                    3 -> isEnable = composite.decodeBooleanElement(descriptor, 3)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before construction on both branches; isEnable ?: false below
        // turns an absent flag into the class default.
        composite.endStructure(descriptor)

        // 构造对象，处理可空类型
        return RewardVideoAdModel(
            csjAdId = csjAdId,
            gdtAdId = gdtAdId,
            baiduAdId = baiduAdId,
            isEnable = isEnable ?: false
        )
    }

    override fun serialize(encoder: Encoder, value: RewardVideoAdModel) {
        val composite = encoder.beginStructure(descriptor)

        /**
         * 每个字段只有在要求编码默认值，或其值不为默认值（null / false）时才会被编码。
         */
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.csjAdId != null) {
            // Example with defaults off: RewardVideoAdModel(csjAdId = "a") writes only csjAdId.
            // Decoding that gives gdtAdId and baiduAdId null and isEnable false, equal to the
            // original.
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.csjAdId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.gdtAdId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.gdtAdId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.baiduAdId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.baiduAdId)
        }

        // 对于非空的 Boolean，同样使用默认检查来决定是否输出其键
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.isEnable) {
            // A false flag is omitted unless defaults are requested; true is always written.
            composite.encodeBooleanElement(descriptor, 3, value.isEnable)
        }

        composite.endStructure(descriptor)
    }
}
