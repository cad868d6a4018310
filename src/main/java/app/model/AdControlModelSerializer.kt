/*
 * Converts AdControlModel to and from any kotlinx.serialization format by hand, element by
 * element. The descriptor fixes six optional elements, and their indices 0 to 5 tie together
 * childSerializers, both decode branches and the encode calls, so all of them must change
 * together. deserialize starts from the defaults the data class declares and overwrites only the
 * elements the decoder reports, then builds the model. serialize writes an element only if it
 * differs from that default or the format asks for defaults. The autoInterval list serializer is
 * taken from AdControlModel.typeSerializers rather than created here.
 */
package app.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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
 * A custom generated [KSerializer] for [AdControlModel].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdControlModelSerializer : GeneratedSerializer<AdControlModel> {
    /**
     * Each element is flagged optional, so the input may omit any of them. The order of the
     * addElement calls defines the indices 0..5 used everywhere below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdControlModel", this, 6).apply {
        addElement("autoInterval", true)
        addElement("autoEnable", true)
        addElement("enableTransition", true)
        addElement("enableFunction", true)
        addElement("enableLottie", true)
        addElement("lottieUrl", true)
    }

    /**
     * Returns serializers in descriptor order. Slot 0 reuses the lazily created list serializer,
     * and the !! relies on that entry of typeSerializers being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val typeSerializers = AdControlModel.typeSerializers
        return arrayOf<KSerializer<*>>(
            typeSerializers[0]!!.value,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): AdControlModel {
        val descriptor = descriptor
        val c = decoder.beginStructure(descriptor)
        val typeSerializers = AdControlModel.typeSerializers
        // These starting values must equal the data class defaults, because an element the input
        // omits is never assigned and keeps this value. Changing a default in AdControlModel also
        // means changing it here and in serialize.
        var autoInterval: List<Int> = emptyList()
        var autoEnable = false
        var enableTransition = false
        var enableFunction = false
        var enableLottie = false
        var lottieUrl: String? = null
        // formats that decode elements in declaration order skip the index loop
        if (c.decodeSequentially()) {
            autoInterval = c.decodeSerializableElement(descriptor, 0, typeSerializers[0]!!.value as DeserializationStrategy<List<Int>>, null)
            autoEnable = c.decodeBooleanElement(descriptor, 1)
            enableTransition = c.decodeBooleanElement(descriptor, 2)
            enableFunction = c.decodeBooleanElement(descriptor, 3)
            enableLottie = c.decodeBooleanElement(descriptor, 4)
            lottieUrl = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
        } else {
            var readAll = true
            while (readAll) {
                // decodeElementIndex returns the index of each element present, in input order.
                // For JSON {"enableLottie":true} it yields 4 and then DECODE_DONE, so the result
                // keeps autoInterval empty and lottieUrl null.
                when (val idx = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> autoInterval = c.decodeSerializableElement(descriptor, 0, typeSerializers[0]!!.value as DeserializationStrategy<List<Int>>, autoInterval)
                    1 -> autoEnable = c.decodeBooleanElement(descriptor, 1)
                    2 -> enableTransition = c.decodeBooleanElement(descriptor, 2)
                    3 -> enableFunction = c.decodeBooleanElement(descriptor, 3)
                    4 -> enableLottie = c.decodeBooleanElement(descriptor, 4)
                    5 -> lottieUrl = c.decodeNullableSerializableElement(descriptor, 5, String.serializer(), lottieUrl)
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // endStructure follows the last read so the decoder can finish the structure before the
        // model is built.
        c.endStructure(descriptor)
        return AdControlModel(
            autoInterval = autoInterval,
            autoEnable = autoEnable,
            enableTransition = enableTransition,
            enableFunction = enableFunction,
            enableLottie = enableLottie,
            lottieUrl = lottieUrl
        )
    }

    override fun serialize(encoder: Encoder, value: AdControlModel) {
        val e = encoder.beginStructure(descriptor)
        val typeSerializers = AdControlModel.typeSerializers
        // default values are written only when the format asks for them
        if (e.shouldEncodeElementDefault(descriptor, 0) || value.autoInterval != emptyList<Int>()) {
            e.encodeSerializableElement(descriptor, 0, typeSerializers[0]!!.value as SerializationStrategy<List<Int>>, value.autoInterval)
        }
        // With Json's default settings, AdControlModel(autoEnable = true) encodes as
        // {"autoEnable":true}, because every other element still equals its default and is
        // skipped.
        if (e.shouldEncodeElementDefault(descriptor, 1) || value.autoEnable) {
            e.encodeBooleanElement(descriptor, 1, value.autoEnable)
        }
        if (e.shouldEncodeElementDefault(descriptor, 2) || value.enableTransition) {
            e.encodeBooleanElement(descriptor, 2, value.enableTransition)
        }
        if (e.shouldEncodeElementDefault(descriptor, 3) || value.enableFunction) {
            e.encodeBooleanElement(descriptor, 3, value.enableFunction)
        }
        if (e.shouldEncodeElementDefault(descriptor, 4) || value.enableLottie) {
            e.encodeBooleanElement(descriptor, 4, value.enableLottie)
        }
        if (e.shouldEncodeElementDefault(descriptor, 5) || value.lottieUrl != null) {
            e.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.lottieUrl)
        }
        e.endStructure(descriptor)
    }
}
