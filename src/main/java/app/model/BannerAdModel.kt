package app.model

import kotlinx.serialization.Serializable

/**
 * 横幅广告
 */
@Serializable(with = BannerAdModelSerializer::class)
data class BannerAdModel(
    val isEnable: Boolean = false,
    val csjAdId: String? = null,
    val gdtAdId: String? = null,
    val size: String,
    val carouselInterval: Int = 15_000,
)
