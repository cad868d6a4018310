/*
 * Serializable response envelope holding a numeric code, an optional message and an optional typed
 * payload.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseModel<T>(
    val code: Int,
    val message: String?,
    val data: T?
)
