/*
 * Converts ProductsModel to and from kotlinx.serialization formats, with all four elements
 * required. Decoding records each element it reads as a bit in a mask. Once the structure is
 * closed, it fails with a missing-field error unless all four bits are set. Encoding writes every
 * element unconditionally.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * 定义了如何序列化和反序列化 [ProductsModel] 类。
 */
object ProductsModelSerializer : GeneratedSerializer<ProductsModel> {
    /**
     * 描述了序列化后数据的结构。
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.ProductsModel", this, 4).apply {
            // isOptional false marks each element as required; the indices 0 to 3 set here are the
            // ones deserialize tracks in its seen mask.
            addElement("id", false)
            addElement("price", false)
            addElement("productName", false)
            addElement("description", false)
        }

    /**
     * 为每个属性提供对应的序列化器。
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor takes each element's descriptor from this array by position, so the order
        // must match the addElement calls.
        return arrayOf(
            Int.serializer(),
            Double.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    /**
     * 从 [Decoder] 中读取数据并构建 [ProductsModel] 实例。
     */
    override fun deserialize(decoder: Decoder): ProductsModel {
        var id: Int = 0
        var price: Double = 0.0
        var productName: String? = null
        var description: String? = null
        // 已读取字段的位掩码
        var seen = 0

        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // 尝试按顺序高效解码
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            price = composite.decodeDoubleElement(descriptor, 1)
            productName = composite.decodeStringElement(descriptor, 2)
            description = composite.decodeStringElement(descriptor, 3)
            // Sequential decoding has read all four elements, so every bit of the mask is set: 1 +
            // 2 + 4 + 8 = 15.
            seen = 15
        } else {
            // 灵活地处理乱序的字段
            loop@ while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = composite.decodeIntElement(descriptor, 0)
                        // Each index sets its own bit: id 1, price 2, productName 4, description
                        // 8.
                        seen = seen or 1
                    }
                    1 -> {
                        price = composite.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        productName = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        description = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        composite.endStructure(descriptor)
        // 四个字段都是必需的，缺失任何一个都会抛出异常
        if ((seen and 15) != 15) {
            // Example: input with only id and productName gives seen = 1 or 4 = 5. Since 5 and 15
            // is 5, not 15, this throws and names price and description, the elements whose bits
            // are unset.
            throwMissingFieldException(seen, 15, descriptor)
        }
        // Reaching this line means bits 4 and 8 were set, so both strings were assigned and the
        // non-null assertions do not throw.
        return ProductsModel(id, price, productName!!, description!!)
    }

    /**
     * 将 [ProductsModel] 实例写入到 [Encoder]。
     */
    override fun serialize(encoder: Encoder, value: ProductsModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // No element has a default, so all four are written without a shouldEncodeElementDefault
        // check, matching their required status on decoding.
        composite.encodeIntElement(descriptor, 0, value.id)
        composite.encodeDoubleElement(descriptor, 1, value.price)
        composite.encodeStringElement(descriptor, 2, value.productName)
        composite.encodeStringElement(descriptor, 3, value.description)

        composite.endStructure(descriptor)
    }
}
