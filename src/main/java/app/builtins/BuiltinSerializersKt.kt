/*
 * Makes a star-typed serializer accept and write null; the cast only supplies the non-null type
 * parameter that nullable requires.
 */
package app.builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization's `KSerializer.nullable`. */
object BuiltinSerializersKt {

    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
