/*
 * Holds a payment response; the plugin-generated serializer requires all three strings.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class PayResponseModel(
    val payInfo: String,
    val orderSn: String,
    val payMethod: String,
) {
    companion object
}
