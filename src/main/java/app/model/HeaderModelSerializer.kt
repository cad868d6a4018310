/*
 * Exposes HeaderModel's generated serializer as a named object, by delegation.
 */
package app.model

import kotlinx.serialization.KSerializer

object HeaderModelSerializer : KSerializer<HeaderModel> by HeaderModel.serializer()
