package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * kotlinx.serialization json's deferred descriptor: asks [deferred] for the real one on first use,
 * so the JSON element descriptors can refer to each other.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class RecursiveDescriptor(deferred: () -> Any?) : SerialDescriptor {
    /**
     * Resolved once, on the first member access rather than at construction, so deferred may refer
     * to descriptors still being built. Its result must be a SerialDescriptor, or that first
     * access throws ClassCastException.
     */
    private val original: SerialDescriptor by lazy { deferred() as SerialDescriptor }

    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount

    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
