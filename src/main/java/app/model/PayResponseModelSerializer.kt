// The generated-serializer helpers of kotlinx.serialization are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes PayResponseModel as three required string elements, payInfo, orderSn and
 * payMethod, and rejects input missing any of them.
 */
public object PayResponseModelSerializer : GeneratedSerializer<PayResponseModel> {

    /**
     * All three elements are marked non-optional, so decoding fails unless each key is present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.PayResponseModel", this, 3).apply {
            addElement("payInfo", false)
            addElement("orderSn", false)
            addElement("payMethod", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): PayResponseModel {
        val composite = decoder.beginStructure(descriptor)
        var payInfo: String?
        var orderSn: String?
        var payMethod: String?
        // Bit n is set once element n has been read
        var mask: Int
        // A sequential format supplies all three strings in order, so mask is 7 and the check
        // below passes.
        if (composite.decodeSequentially()) {
            payInfo = composite.decodeStringElement(descriptor, 0)
            orderSn = composite.decodeStringElement(descriptor, 1)
            payMethod = composite.decodeStringElement(descriptor, 2)
            mask = 7
        } else {
            // null marks an element not yet read. The mask check below ensures each one is
            // replaced before the !! conversions.
            payInfo = null
            payMethod = null
            orderSn = null
            var reading = true
            mask = 0
            while (reading) {
                // Each read sets its bit (1, 2 or 4). A repeated key overwrites the earlier value,
                // and any other index throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        payInfo = composite.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        orderSn = composite.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        payMethod = composite.decodeStringElement(descriptor, 2)
                        mask = mask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // All three elements are required
        if (7 != (mask and 7)) {
            // Example: input with payInfo and orderSn but no payMethod leaves mask 3. Since 3 and
            // 7 = 3, not 7, the exception built from the mask and the descriptor is thrown and no
            // model is made.
            throwMissingFieldException(mask, 7, descriptor)
        }
        return PayResponseModel(
            payInfo = payInfo!!,
            orderSn = orderSn!!,
            payMethod = payMethod!!
        )
    }

    override fun serialize(encoder: Encoder, value: PayResponseModel) {
        val composite = encoder.beginStructure(descriptor)
        // Every element is written unconditionally, in index order, because none has a default to
        // leave out.
        composite.encodeStringElement(descriptor, 0, value.payInfo)
        composite.encodeStringElement(descriptor, 1, value.orderSn)
        composite.encodeStringElement(descriptor, 2, value.payMethod)
        composite.endStructure(descriptor)
    }
}
