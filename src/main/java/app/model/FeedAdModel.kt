/*
 * Serializable feed ad settings that default to disabled with no ad ids.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedAdModel(
    val isEnable: Boolean = false,
    val csjAdId: String? = null,
    val gdtAdId: String? = null
)
