/*
 * Holds reward-video ad ids and an enable flag; absent values default to null and false.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = RewardVideoAdModelSerializer::class)
data class RewardVideoAdModel(
    val csjAdId: String? = null,
    val gdtAdId: String? = null,
    val baiduAdId: String? = null,
    val isEnable: Boolean = false
) {
    companion object
}
