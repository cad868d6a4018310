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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes MemberInfoModel as five optional elements: Boolean, Long, Boolean, Long,
 * Boolean. It builds the model through a constructor that takes the read mask as its first
 * argument.
 */
public object MemberInfoModelSerializer : GeneratedSerializer<MemberInfoModel> {

    /**
     * Every element is marked optional, so input missing any of the five keys still decodes.
     * Indices 0 to 4 set the order used by childSerializers, by both decoding branches and by the
     * constructor call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.MemberInfoModel", this, 5).apply {
            addElement("isMember", true)
            addElement("expireTime", true)
            addElement("isPermanentMember", true)
            addElement("playTime", true)
            addElement("isEnablePay", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer,
            LongSerializer,
            BooleanSerializer,
            LongSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): MemberInfoModel {
        val composite = decoder.beginStructure(descriptor)
        var isMember: Boolean
        var isEnablePay: Boolean
        var isPermanentMember: Boolean
        var playTime: Long
        var expireTime: Long
        // Bit n is set once element n has been read
        var mask: Int
        // A sequential format supplies all five elements in index order, so each is read once and
        // mask becomes 31, which is bits 0 to 4.
        if (composite.decodeSequentially()) {
            isMember = composite.decodeBooleanElement(descriptor, 0)
            expireTime = composite.decodeLongElement(descriptor, 1)
            isPermanentMember = composite.decodeBooleanElement(descriptor, 2)
            playTime = composite.decodeLongElement(descriptor, 3)
            isEnablePay = composite.decodeBooleanElement(descriptor, 4)
            mask = 31
        } else {
            var reading = true
            // These are placeholders for elements that may never arrive. For any unset bit the
            // constructor call substitutes the defaults false and 0L, so these values never reach
            // the model on their own.
            isMember = false
            mask = 0
            playTime = 0L
            expireTime = 0L
            isEnablePay = false
            isPermanentMember = false
            while (reading) {
                // Each index read sets its bit (1, 2, 4, 8 or 0x10). A repeated key overwrites the
                // earlier value, and an index outside 0 to 4 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        isMember = composite.decodeBooleanElement(descriptor, 0)
                        mask = mask or 1
                    }
                    1 -> {
                        expireTime = composite.decodeLongElement(descriptor, 1)
                        mask = mask or 2
                    }
                    2 -> {
                        isPermanentMember = composite.decodeBooleanElement(descriptor, 2)
                        mask = mask or 4
                    }
                    3 -> {
                        playTime = composite.decodeLongElement(descriptor, 3)
                        mask = mask or 8
                    }
                    4 -> {
                        isEnablePay = composite.decodeBooleanElement(descriptor, 4)
                        mask = mask or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with only isMember=true and playTime=120 ends with mask 1 or 8 = 9. The
        // model gets isMember true, playTime 120, expireTime 0 and both other flags false, and the
        // mask 9 itself is passed first to the constructor.
        composite.endStructure(descriptor)
        // Elements that were not read take their default values
        return MemberInfoModel(
            mask,
            if ((mask and 1) == 0) false else isMember,
            if ((mask and 2) == 0) 0L else expireTime,
            if ((mask and 4) == 0) false else isPermanentMember,
            if ((mask and 8) == 0) 0L else playTime,
            if ((mask and 0x10) == 0) false else isEnablePay
        )
    }

    override fun serialize(encoder: Encoder, value: MemberInfoModel) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written only when the encoder asks for defaults or the value is not its
        // default: true for a flag, non-zero for a Long. With defaults skipped, isMember=true and
        // expireTime=0 encodes only isMember.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.isMember) {
            composite.encodeBooleanElement(descriptor, 0, value.isMember)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.expireTime != 0L) {
            composite.encodeLongElement(descriptor, 1, value.expireTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.isPermanentMember) {
            composite.encodeBooleanElement(descriptor, 2, value.isPermanentMember)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.playTime != 0L) {
            composite.encodeLongElement(descriptor, 3, value.playTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.isEnablePay) {
            composite.encodeBooleanElement(descriptor, 4, value.isEnablePay)
        }
        composite.endStructure(descriptor)
    }
}
