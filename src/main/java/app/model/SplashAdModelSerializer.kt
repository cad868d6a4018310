/*
 * Converts SplashAdModel to and from a kotlinx.serialization format through four optional
 * elements: the Boolean isEnable at index 0 and the nullable ids csjAdId, gdtAdId and baiduAdId at
 * indices 1 to 3. The descriptor, childSerializers, both decode branches and serialize all share
 * those indices. Decoding starts from the model's defaults, false and null, and overwrites only
 * the elements the input contains. Encoding leaves out any element still at its default unless the
 * format asks for defaults.
 */
package app.model

import kotlinx.serialization.ExperimentalSerializationApi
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
 * A custom generated [KSerializer] for [SplashAdModel].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SplashAdModelSerializer : GeneratedSerializer<SplashAdModel> {
    /**
     * true marks every element optional, so {} decodes to SplashAdModel(isEnable = false) with all
     * three ids null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.SplashAdModel", this, 4).apply {
        addElement("isEnable", true)
        addElement("csjAdId", true)
        addElement("gdtAdId", true)
        addElement("baiduAdId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(Boolean.serializer(), stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SplashAdModel {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        // These must match the defaults in SplashAdModel, because omitted elements keep them and
        // serialize compares against the same values.
        var isEnable = false
        var csjAdId: String? = null
        var gdtAdId: String? = null
        var baiduAdId: String? = null
        // formats that decode elements in declaration order skip the index loop
        if (c.decodeSequentially()) {
            isEnable = c.decodeBooleanElement(descriptor, 0)
            csjAdId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            gdtAdId = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            baiduAdId = c.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
        } else {
            var readAll = true
            while (readAll) {
                // For JSON {"gdtAdId":"a","isEnable":true} the loop gets index 2, then 0, then
                // DECODE_DONE, so the order of keys in the input does not matter.
                when (val idx = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> isEnable = c.decodeBooleanElement(descriptor, 0)
                    1 -> csjAdId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), csjAdId)
                    2 -> gdtAdId = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), gdtAdId)
                    3 -> baiduAdId = c.decodeNullableSerializableElement(descriptor, 3, String.serializer(), baiduAdId)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        c.endStructure(descriptor)
        return SplashAdModel(
            isEnable = isEnable,
            csjAdId = csjAdId,
            gdtAdId = gdtAdId,
            baiduAdId = baiduAdId
        )
    }

    override fun serialize(encoder: Encoder, value: SplashAdModel) {
        val e = encoder.beginStructure(descriptor)
        // default values are written only when the format asks for them
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.isEnable) {
            e.encodeBooleanElement(descriptor, 0, value.isEnable)
        }
        // An id is skipped when null. With Json's default settings, SplashAdModel(isEnable = true,
        // csjAdId = "x") encodes as {"isEnable":true,"csjAdId":"x"}.
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.csjAdId != null) {
            e.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.csjAdId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.gdtAdId != null) {
            e.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.gdtAdId)
        }
        if (e.shouldEncodeElementDefault(descriptor, 3) || value.baiduAdId != null) {
            e.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.baiduAdId)
        }
        e.endStructure(descriptor)
    }
}
