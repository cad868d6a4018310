// The generated-serializer helpers of kotlinx.serialization are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes InterstitialAdModel as six elements whose order, defaults and rules for leaving
 * values out must stay in step with the data class constructor. The computed isCsjEnable property
 * has no element, so it is never written or read.
 */
public object InterstitialAdModelSerializer : GeneratedSerializer<InterstitialAdModel> {

    /**
     * Element indices 0 to 5 follow the constructor's property order, and every element is marked
     * optional, so a missing key never raises a missing-field error. The descriptor reports the
     * serial name given here, not the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.InterstitialAdModel", this, 6).apply {
            addElement("isEnable", true)
            addElement("csjAdId", true)
            addElement("gdtAdId", true)
            addElement("gdtFull", true)
            addElement("baiduAdId", true)
            addElement("baiduFullVideo", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each position matches the descriptor index. The three ad IDs use nullable serializers,
        // so an explicit null can be read and written.
        return arrayOf(
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): InterstitialAdModel {
        val composite = decoder.beginStructure(descriptor)
        var isEnable: Boolean
        var csjAdId: String?
        var gdtAdId: String?
        var gdtFull: Boolean
        var baiduAdId: String?
        var baiduFullVideo: Boolean
        // Bit n is set once element n has been read
        var mask: Int
        // A format that decodes sequentially supplies all six elements in index order, so each is
        // read once and the mask is set to 63, which is bits 0 to 5.
        if (composite.decodeSequentially()) {
            isEnable = composite.decodeBooleanElement(descriptor, 0)
            csjAdId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
            gdtAdId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
            gdtFull = composite.decodeBooleanElement(descriptor, 3)
            baiduAdId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            baiduFullVideo = composite.decodeBooleanElement(descriptor, 5)
            mask = 63
        } else {
            var reading = true
            // These starting values are only placeholders: any element whose bit stays unset gets
            // its real default at the end, which is why gdtFull can start at false here and still
            // come out true.
            isEnable = false
            gdtFull = false
            mask = 0
            csjAdId = null
            gdtAdId = null
            baiduAdId = null
            baiduFullVideo = false
            while (reading) {
                // Elements may arrive in any order. Each read sets that element's bit, a repeated
                // key overwrites the earlier value, and an index outside 0 to 5 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        isEnable = composite.decodeBooleanElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        csjAdId = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, csjAdId)
                        mask = mask or 2
                    }
                    2 -> {
                        gdtAdId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, gdtAdId)
                        mask = mask or 4
                    }
                    3 -> {
                        gdtFull = composite.decodeBooleanElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        baiduAdId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, baiduAdId)
                        mask = mask or 0x10
                    }
                    5 -> {
                        baiduFullVideo = composite.decodeBooleanElement(descriptor, 5)
                        mask = mask or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with only isEnable=true and gdtAdId leaves mask = 1 or 4 = 5. isEnable
        // and gdtAdId are kept, csjAdId and baiduAdId become null, baiduFullVideo becomes false
        // and gdtFull becomes true.
        composite.endStructure(descriptor)
        // Elements that were not read take their default values
        return InterstitialAdModel(
            isEnable = if ((mask and 1) == 0) false else isEnable,
            csjAdId = if ((mask and 2) == 0) null else csjAdId,
            gdtAdId = if ((mask and 4) == 0) null else gdtAdId,
            gdtFull = if ((mask and 8) == 0) true else gdtFull,
            baiduAdId = if ((mask and 0x10) == 0) null else baiduAdId,
            baiduFullVideo = if ((mask and 0x20) == 0) false else baiduFullVideo
        )
    }

    override fun serialize(encoder: Encoder, value: InterstitialAdModel) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written only when the encoder asks for defaults or the value differs from
        // its constructor default (false, null, null, true, null, false). So, when defaults are
        // skipped, a model holding every default encodes as an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.isEnable) {
            composite.encodeBooleanElement(descriptor, 0, value.isEnable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.csjAdId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.csjAdId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.gdtAdId != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.gdtAdId)
        }
        // gdtFull defaults to true, so the test is inverted: when defaults are skipped, only a
        // false value is written.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !value.gdtFull) {
            composite.encodeBooleanElement(descriptor, 3, value.gdtFull)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.baiduAdId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.baiduAdId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.baiduFullVideo) {
            composite.encodeBooleanElement(descriptor, 5, value.baiduFullVideo)
        }
        composite.endStructure(descriptor)
    }
}
