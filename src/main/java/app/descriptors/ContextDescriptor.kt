/*
 * Wraps a descriptor for the class kClass and delegates every member except serialName, equals and
 * hashCode, so two wrappers differ whenever either the descriptor or the class differs.
 */
package app.descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/** kotlinx.serialization's ContextDescriptor (internal in it): [original] tied to the class [kClass], named after both. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class ContextDescriptor(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {

    /**
     * For example, an original named "Any" tied to a class with simple name Foo gives "Any<Foo>".
     */
    override val serialName = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean {
        val another = other as? ContextDescriptor ?: return false
        return original == another.original && another.kClass == this.kClass
    }

    /**
     * Wrappers that are equal share kClass and original, and so share serialName, which keeps this
     * hash consistent with equals.
     */
    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()
}
