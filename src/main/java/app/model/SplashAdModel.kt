package app.model

import kotlinx.serialization.Serializable

/**
 * 开屏广告配置模型。
 *
 * @property isEnable 总开关。
 * @property csjAdId 穿山甲Id。
 * @property gdtAdId 广点通Id。
 * @property baiduAdId 百度Id。
 */
@Serializable(with = SplashAdModelSerializer::class)
data class SplashAdModel(
    val isEnable: Boolean = false,
    val csjAdId: String? = null,
    val gdtAdId: String? = null,
    val baiduAdId: String? = null
)
