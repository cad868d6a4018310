package app.model

import kotlinx.serialization.Serializable

/**
 * 插屏广告
 */
@Serializable
public data class InterstitialAdModel(
    val isEnable: Boolean = false,                        // 是否显示，默认关闭
    val csjAdId: String? = null,                          // 穿山甲广告ID
    val gdtAdId: String? = null,                          // 优量汇广告ID
    val gdtFull: Boolean = true,                          // 优量汇是否全屏
    val baiduAdId: String? = null,                        // 百度广告ID
    val baiduFullVideo: Boolean = false                   // 百度是否全屏
) {
    /** The CSJ channel's interstitial switch (the launcher reads it). */
    val isCsjEnable: Boolean get() = isEnable
}
