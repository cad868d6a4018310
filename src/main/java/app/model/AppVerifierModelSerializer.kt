/*
 * Maps ConfigModel to and from a seven-element structure whose element names (isSuccess,
 * packageName, messageTitle, message, isShowMessage, toMarket, isFinish) differ from the
 * properties that feed them: element 0 comes from enabled, 1 from title, 2 from subtitle, 3 from
 * path, and 4 to 6 from autoPlay, loop and shuffle. Every element is optional. Serialize omits a
 * value equal to its default unless the format requests defaults, and deserialize starts each
 * local from that same default, so an omitted element decodes back to the value that was skipped.
 * Decoding ends by passing the locals, in descriptor order, to the ConfigModel constructor.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AppVerifierModelSerializer : GeneratedSerializer<ConfigModel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AppVerifierModel", this, 7).apply {
            addElement("isSuccess", true)
            addElement("packageName", true)
            addElement("messageTitle", true)
            addElement("message", true)
            addElement("isShowMessage", true)
            addElement("toMarket", true)
            addElement("isFinish", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only element 2 is nullable; the other strings must be present as non-null values when
        // they appear.
        return arrayOf<KSerializer<*>>(Boolean.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: ConfigModel) {
        val compoundEncoder = encoder.beginStructure(descriptor)
        // enabled defaults to true, so with defaults off only false is written, as isSuccess:
        // false.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 0) || !value.enabled) {
            compoundEncoder.encodeBooleanElement(descriptor, 0, value.enabled)
        }
        // title and, below, path are written only when they differ from their empty default.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != "") {
            compoundEncoder.encodeStringElement(descriptor, 1, value.title)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 2) || value.subtitle != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.subtitle)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 3) || value.path != "") {
            compoundEncoder.encodeStringElement(descriptor, 3, value.path)
        }
        // The three trailing flags default to false, so only true values are written unless
        // defaults are requested.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 4) || value.autoPlay) {
            compoundEncoder.encodeBooleanElement(descriptor, 4, value.autoPlay)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 5) || value.loop) {
            compoundEncoder.encodeBooleanElement(descriptor, 5, value.loop)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 6) || value.shuffle) {
            compoundEncoder.encodeBooleanElement(descriptor, 6, value.shuffle)
        }
        compoundEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigModel {
        val compoundDecoder = decoder.beginStructure(descriptor)
        // These starting values are the fallbacks for absent elements and match the skip
        // conditions in serialize; for example, an omitted isSuccess decodes as true.
        var isSuccess = true
        var packageName = ""
        var messageTitle: String? = null
        var message = ""
        var isShowMessage = false
        var toMarket = false
        var isFinish = false
        // Sequential formats deliver all seven elements in order, so each is read exactly once.
        if (compoundDecoder.decodeSequentially()) {
            isSuccess = compoundDecoder.decodeBooleanElement(descriptor, 0)
            packageName = compoundDecoder.decodeStringElement(descriptor, 1)
            messageTitle = compoundDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            message = compoundDecoder.decodeStringElement(descriptor, 3)
            isShowMessage = compoundDecoder.decodeBooleanElement(descriptor, 4)
            toMarket = compoundDecoder.decodeBooleanElement(descriptor, 5)
            isFinish = compoundDecoder.decodeBooleanElement(descriptor, 6)
        } else {
            var pending = true
            while (pending) {
                // Any index outside 0 to 6 throws; a repeated index overwrites the earlier value.
                when (val index = compoundDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> pending = false
                    0 -> isSuccess = compoundDecoder.decodeBooleanElement(descriptor, 0)
                    1 -> packageName = compoundDecoder.decodeStringElement(descriptor, 1)
                    2 -> messageTitle = compoundDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), messageTitle)
                    3 -> message = compoundDecoder.decodeStringElement(descriptor, 3)
                    4 -> isShowMessage = compoundDecoder.decodeBooleanElement(descriptor, 4)
                    5 -> toMarket = compoundDecoder.decodeBooleanElement(descriptor, 5)
                    6 -> isFinish = compoundDecoder.decodeBooleanElement(descriptor, 6)
                    else -> throw SerializationException(index.toString())
                }
            }
        }
        compoundDecoder.endStructure(descriptor)
        // No presence mask is kept here because every element has a fallback value.
        return ConfigModel(127, isSuccess, packageName, messageTitle, message, isShowMessage, toMarket, isFinish)
    }
}
