package app.model

import kotlinx.serialization.Serializable

/**
 * 广告平台; on the wire each platform is its name.
 */
@Serializable
enum class ADPlatformModel { CSJ, GDT, BAIDU }
