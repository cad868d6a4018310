package app.types

import kotlin.reflect.KClass

/** The class whose serializer is looked up (kotlinx.serialization's serializer cache key). */
typealias FileSource = KClass<*>
