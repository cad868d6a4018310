/*
 * A serializer factory for the parametrized cache. It resolves a serializer for each type
 * argument, builds the class's serializer from them, and returns it either unchanged or as
 * nullable, depending on kind.
 */
package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/** The parametrized cache factories: kind 8 builds the class's serializer for its type arguments, 9 its nullable twin. */
@Suppress("UNCHECKED_CAST")
class ParametrizedSerializerFactory(private val kind: Int) : (KClass<Any>, List<KType>) -> KSerializer<Any?>? {
    override fun invoke(clazz: KClass<Any>, types: List<KType>): KSerializer<Any?>? {
        // Type arguments resolve against an empty module. The true flag asks the lookup to fail
        // rather than skip an argument without a serializer, and !! insists on a list.
        val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
        // The classifier lambda defers to ItemSupplier, which gets the same type list and kind.
        val serializer = clazz.parametrizedSerializerOrNull(serializers) { ItemSupplier(types, kind).invoke() as KClassifier? }
            as KSerializer<Any>? ?: return null
        // Kind 8 returns the serializer unchanged; other kinds, such as 9, wrap it as nullable.
        return if (kind == 8) serializer as KSerializer<Any?> else serializer.nullable
    }
}
