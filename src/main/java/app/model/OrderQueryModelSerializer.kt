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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes OrderQueryModel with six required elements and one optional nested
 * MemberInfoModel. It refuses input that lacks any required element.
 */
public object OrderQueryModelSerializer : GeneratedSerializer<OrderQueryModel> {

    /**
     * Only memberInfo is marked optional. The other six must be present when decoding, which
     * matches the six constructor properties that have no default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.OrderQueryModel", this, 7).apply {
            addElement("orderSn", false)
            addElement("transactionSn", false)
            addElement("isPaySuccess", false)
            addElement("payTime", false)
            addElement("price", false)
            addElement("deviceId", false)
            addElement("memberInfo", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The index order follows the descriptor. memberInfo uses the nullable form of
        // MemberInfoModelSerializer, so both a nested object and an explicit null are accepted.
        return arrayOf(
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            LongSerializer,
            DoubleSerializer,
            StringSerializer,
            MemberInfoModelSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): OrderQueryModel {
        val composite = decoder.beginStructure(descriptor)
        // The strings are nullable only so they can hold null as a not-yet-read marker in the
        // keyed branch. The required-element check below ensures they are set before the !!
        // conversions.
        var orderSn: String?
        var deviceId: String?
        var isPaySuccess: Boolean
        var transactionSn: String?
        var memberInfo: MemberInfoModel?
        // Bit n is set once element n has been read
        var mask: Int
        var payTime: Long
        var price: Double
        // A sequential format delivers all seven elements in index order, so mask becomes 127 and
        // the required check passes.
        if (composite.decodeSequentially()) {
            orderSn = composite.decodeStringElement(descriptor, 0)
            transactionSn = composite.decodeStringElement(descriptor, 1)
            isPaySuccess = composite.decodeBooleanElement(descriptor, 2)
            payTime = composite.decodeLongElement(descriptor, 3)
            price = composite.decodeDoubleElement(descriptor, 4)
            deviceId = composite.decodeStringElement(descriptor, 5)
            memberInfo = composite.decodeNullableSerializableElement(descriptor, 6, MemberInfoModelSerializer, null)
            mask = 127
        } else {
            // These are placeholders for the keyed branch. The primitives start at 0 or false, but
            // the required check rejects the input before any unread value could be used.
            payTime = 0L
            var reading = true
            isPaySuccess = false
            deviceId = null
            price = 0.0
            mask = 0
            memberInfo = null
            orderSn = null
            transactionSn = null
            while (reading) {
                // Each read sets bit n for index n, a repeated key overwrites the earlier value,
                // and any other index throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        orderSn = composite.decodeStringElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        transactionSn = composite.decodeStringElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        isPaySuccess = composite.decodeBooleanElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        payTime = composite.decodeLongElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        price = composite.decodeDoubleElement(descriptor, 4)
                        mask = mask or 0x10
                    }
                    5 -> {
                        deviceId = composite.decodeStringElement(descriptor, 5)
                        mask = mask or 0x20
                    }
                    6 -> {
                        memberInfo = composite.decodeNullableSerializableElement(descriptor, 6, MemberInfoModelSerializer, memberInfo)
                        mask = mask or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // The first six elements are required
        if (63 != (mask and 0x3f)) {
            // Example: input lacking deviceId but holding memberInfo ends with mask 0x1f or 0x40 =
            // 95. Since 95 and 0x3f = 31, not 63, an exception built from the mask and the
            // descriptor is thrown and no model is built.
            throwMissingFieldException(mask, 63, descriptor)
        }
        // memberInfo falls back to null when its bit is unset, which matches the constructor
        // default.
        return OrderQueryModel(
            orderSn = orderSn!!,
            transactionSn = transactionSn!!,
            isPaySuccess = isPaySuccess,
            payTime = payTime,
            price = price,
            deviceId = deviceId!!,
            memberInfo = if ((mask and 0x40) == 0) null else memberInfo
        )
    }

    override fun serialize(encoder: Encoder, value: OrderQueryModel) {
        val composite = encoder.beginStructure(descriptor)
        // The six required elements are always written, in index order, whatever the encoder's
        // default policy.
        composite.encodeStringElement(descriptor, 0, value.orderSn)
        composite.encodeStringElement(descriptor, 1, value.transactionSn)
        composite.encodeBooleanElement(descriptor, 2, value.isPaySuccess)
        composite.encodeLongElement(descriptor, 3, value.payTime)
        composite.encodeDoubleElement(descriptor, 4, value.price)
        composite.encodeStringElement(descriptor, 5, value.deviceId)
        // memberInfo is written only when it is non-null or the encoder asks for defaults.
        // Otherwise a null member info is left out rather than written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.memberInfo != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, MemberInfoModelSerializer, value.memberInfo)
        }
        composite.endStructure(descriptor)
    }
}
