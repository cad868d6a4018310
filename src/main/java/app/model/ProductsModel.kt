/*
 * Holds one product; ProductsModelSerializer handles its serialization and requires all four
 * properties.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = ProductsModelSerializer::class)
data class ProductsModel(
    val id: Int,
    val price: Double,
    val productName: String,
    val description: String,
) {
    companion object
}
