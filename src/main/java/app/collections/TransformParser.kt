package app.collections

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializerOrNull

/** kotlinx.serialization's lookup of a class's own or built-in serializer. */
object TransformParser {

    @OptIn(InternalSerializationApi::class)
    fun resolveSerializer(file: KClass<*>): KSerializer<*>? = file.serializerOrNull()
}
