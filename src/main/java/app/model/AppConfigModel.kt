/*
 * Serializable app configuration pairing optional ad settings with optional member info; the file
 * annotation routes MemberInfoModel fields through MemberInfoModelSerializer.
 */
@file:UseSerializers(MemberInfoModelSerializer::class)

package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * 应用配置
 */
@Serializable
public data class AppConfigModel(
    /** 广告配置 */
    public val adConfig: AdConfigModel? = null,
    /** 用户信息 */
    public val memberInfo: MemberInfoModel? = null,
) {
    public companion object Companion
}
