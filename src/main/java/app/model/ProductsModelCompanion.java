package app.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared ProductsModelSerializer instance for this model type.
 */
public final class ProductsModelCompanion {
    public final KSerializer serializer() {
        return ProductsModelSerializer.INSTANCE;
    }
}
