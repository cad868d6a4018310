/*
 * Converts AppConfigModel to and from serialized form by handing each of its two optional
 * sections, adConfig and memberInfo, to that section's own serializer. Each section is written
 * only when non-null or when the format asks for defaults, and decoding leaves absent sections
 * null, so no field is required. Encoding and decoding share the descriptor's index order: 0 for
 * adConfig, 1 for memberInfo.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AppConfigModelSerializer : GeneratedSerializer<AppConfigModel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AppConfigModel", this, 2).apply {
            addElement("adConfig", true)
            addElement("memberInfo", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrappers let an explicit null in the input decode as null.
        return arrayOf<KSerializer<*>>(AdConfigModelSerializer.nullable, MemberInfoModelSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: AppConfigModel) {
        val compoundEncoder = encoder.beginStructure(descriptor)
        // A null section is left out unless defaults are requested, so a model with only
        // memberInfo set writes one element.
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 0) || value.adConfig != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 0, AdConfigModelSerializer, value.adConfig)
        }
        if (compoundEncoder.shouldEncodeElementDefault(descriptor, 1) || value.memberInfo != null) {
            compoundEncoder.encodeNullableSerializableElement(descriptor, 1, MemberInfoModelSerializer, value.memberInfo)
        }
        compoundEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppConfigModel {
        val compoundDecoder = decoder.beginStructure(descriptor)
        var adConfig: AdConfigModel? = null
        var memberInfo: MemberInfoModel? = null
        // Sequential formats give both elements in order; otherwise the loop reads elements by
        // index, and any index above 1 throws.
        if (compoundDecoder.decodeSequentially()) {
            adConfig = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, AdConfigModelSerializer, null)
            memberInfo = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, MemberInfoModelSerializer, null)
        } else {
            var pending = true
            while (pending) {
                when (val index = compoundDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> pending = false
                    0 -> adConfig = compoundDecoder.decodeNullableSerializableElement(descriptor, 0, AdConfigModelSerializer, adConfig)
                    1 -> memberInfo = compoundDecoder.decodeNullableSerializableElement(descriptor, 1, MemberInfoModelSerializer, memberInfo)
                    else -> throw SerializationException(index.toString())
                }
            }
        }
        compoundDecoder.endStructure(descriptor)
        // Missing sections stay null, matching the constructor defaults.
        return AppConfigModel(adConfig, memberInfo)
    }
}
