package app.model

import kotlinx.serialization.Serializable

/**
 * 广告 eCPM 上报
 */
@Serializable(with = AdEcpmModelSerializer::class)
data class AdEcpmModel(
    val sdkName: String?,
    val slotId: String?,
    val ecpm: String?,
    val reqBiddingType: Int,
    val requestId: String?,
    val ritType: String?,
    val adRequestId: String?,
)
