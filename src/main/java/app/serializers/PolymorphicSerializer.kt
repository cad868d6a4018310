package app.serializers

/** kotlinx.serialization's PolymorphicSerializer, of any base class. */
typealias PolymorphicSerializer = kotlinx.serialization.PolymorphicSerializer<*>
