package app.model

import kotlinx.serialization.KSerializer

/**
 * LibrarySerializers' serializer. No LibraryModel exists; of the server models, the order query's
 * serializer is one that no companion returns, so this is it.
 */
object LibraryModelSerializer : KSerializer<OrderQueryModel> by OrderQueryModelSerializer
