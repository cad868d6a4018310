/*
 * Converts AdEcpmModel to and from a kotlinx.serialization format using seven elements declared in
 * a fixed order. Six are nullable strings, and reqBiddingType at index 3 is an Int; that layout is
 * repeated in childSerializers, both decode branches, the constructor call and serialize.
 * deserialize collects values into locals, either in declaration order when the decoder supports
 * sequential decoding or by index otherwise. It then builds the model after endStructure.
 * serialize writes every element, nulls included.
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
 * A custom generated [KSerializer] for [AdEcpmModel].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdEcpmModelSerializer : GeneratedSerializer<AdEcpmModel> {
    /**
     * Each addElement passes false, marking the element as not optional, unlike the flags in
     * AdControlModelSerializer and SplashAdModelSerializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdEcpmModel", this, 7).apply {
        addElement("sdkName", false)
        addElement("slotId", false)
        addElement("ecpm", false)
        addElement("reqBiddingType", false)
        addElement("requestId", false)
        addElement("ritType", false)
        addElement("adRequestId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Index 3 must stay Int.serializer() to match decodeIntElement and encodeIntElement. The
        // other six are nullable strings, so ecpm is carried as text, not as a number.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, Int.serializer(), stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AdEcpmModel {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        var sdkName: String? = null
        var slotId: String? = null
        var ecpm: String? = null
        var reqBiddingType = 0
        var requestId: String? = null
        var ritType: String? = null
        var adRequestId: String? = null
        // formats that decode elements in declaration order skip the index loop
        if (c.decodeSequentially()) {
            // In the sequential branch there is no earlier value, so null is passed as the
            // previous value for each nullable string.
            sdkName = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            slotId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            ecpm = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            reqBiddingType = c.decodeIntElement(descriptor, 3)
            requestId = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            ritType = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            adRequestId = c.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
        } else {
            var readAll = true
            while (readAll) {
                // Elements may arrive in any order. For input holding sdkName and then ecpm, the
                // loop sees 0, then 2, then DECODE_DONE, and sets only those two locals.
                when (val idx = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> sdkName = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sdkName)
                    1 -> slotId = c.decodeNullableSerializableElement(descriptor, 1, String.serializer(), slotId)
                    2 -> ecpm = c.decodeNullableSerializableElement(descriptor, 2, String.serializer(), ecpm)
                    // decodeIntElement returns a non-null Int, so this is the one element that
                    // cannot come back as null.
                    3 -> reqBiddingType = c.decodeIntElement(descriptor, 3)
                    4 -> requestId = c.decodeNullableSerializableElement(descriptor, 4, String.serializer(), requestId)
                    5 -> ritType = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), ritType)
                    6 -> adRequestId = c.decodeNullableSerializableElement(descriptor, 6, String.serializer(), adRequestId)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        c.endStructure(descriptor)
        // Named arguments keep each local bound to its matching property even if the constructor's
        // parameter order changes.
        return AdEcpmModel(
            sdkName = sdkName,
            slotId = slotId,
            ecpm = ecpm,
            reqBiddingType = reqBiddingType,
            requestId = requestId,
            ritType = ritType,
            adRequestId = adRequestId
        )
    }

    override fun serialize(encoder: Encoder, value: AdEcpmModel) {
        val e = encoder.beginStructure(descriptor)
        // all elements are required, so each one is always written
        e.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sdkName)
        e.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.slotId)
        e.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ecpm)
        // Index 3 is written as a primitive Int with no default check, so a value of 0 is still
        // written.
        e.encodeIntElement(descriptor, 3, value.reqBiddingType)
        e.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.requestId)
        e.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.ritType)
        e.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.adRequestId)
        e.endStructure(descriptor)
    }
}
