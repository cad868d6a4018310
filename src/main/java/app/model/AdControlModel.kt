package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * 广告控制配置模型。
 *
 * @property autoInterval 自动切换时间间隔。
 * @property autoEnable 是否自动切换。
 * @property enableTransition 过渡页面是否启用。
 * @property enableFunction 功能过渡是否启用。
 * @property enableLottie Lottie动画是否启用。
 * @property lottieUrl Lottie动画链接。
 */
@Serializable(with = AdControlModelSerializer::class)
data class AdControlModel(
    val autoInterval: List<Int> = emptyList(),
    val autoEnable: Boolean = false,
    val enableTransition: Boolean = false,
    val enableFunction: Boolean = false,
    val enableLottie: Boolean = false,
    val lottieUrl: String? = null
) {
    /**
     * Slots line up with the six descriptor indices; only slot 0 (autoInterval) needs a built
     * serializer, the rest stay null and use builtins in the serializer object.
     */
    companion object {
        // per-element serializers, created on first use; only autoInterval needs one
        @JvmField
        val typeSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Int.serializer()) },
            null,
            null,
            null,
            null,
            null
        )
    }
}
