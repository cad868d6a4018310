package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createCache
import kotlinx.serialization.internal.createParametrizedCache

/**
 * The serializer cache, merged into one class: kinds 6 and 8 cache the factory's
 * serializer by class, 7 and 9 by class and type arguments. The library picks the ClassValue or
 * ConcurrentHashMap variant itself.
 */
@Suppress("UNCHECKED_CAST")
class SerializerCache(factory: Any, kind: Int) {
    /**
     * Typed Any, so readers must cast to the cache type they expect.
     */
    val cache: Any = when (kind) {
        // Kinds 6 and 8 get the single-class cache; every other kind is treated as parametrized.
        6, 8 -> createCache(factory as (KClass<*>) -> KSerializer<Any?>?)
        else -> createParametrizedCache(factory as (KClass<Any>, List<KType>) -> KSerializer<Any?>?)
    }
}
