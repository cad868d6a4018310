/*
 * Exposes FeedAdModel's generated serializer as a named object, by delegation.
 */
package app.model

import kotlinx.serialization.KSerializer

object FeedAdModelSerializer : KSerializer<FeedAdModel> by FeedAdModel.serializer()
