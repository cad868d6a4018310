/*
 * A serializer factory for the class cache: it looks up a class's serializer and returns it either
 * as is or wrapped as nullable, depending on kind.
 */
package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

/** The cache factories `{ it.serializerOrNull() }` (kind 14) and its nullable twin (15). */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class ClassSerializerFactory(private val kind: Int) : (KClass<*>) -> KSerializer<Any?>? {
    override fun invoke(clazz: KClass<*>): KSerializer<Any?>? {
        // A class without a serializer yields null, whatever the kind.
        val serializer = clazz.serializerOrNull() as KSerializer<Any>? ?: return null
        // Kind 14 returns the serializer unchanged, and any other kind, such as 15, gets the
        // nullable wrapper.
        return if (kind == 14) serializer as KSerializer<Any?> else serializer.nullable
    }
}
