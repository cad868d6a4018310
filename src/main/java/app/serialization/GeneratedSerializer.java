/*
 * Serializer contract whose type parameter serializers default to the shared empty array, so
 * implementers must supply only child serializers.
 */
package app.serialization;

public interface GeneratedSerializer extends kotlinx.serialization.KSerializer {
    default kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    kotlinx.serialization.KSerializer[] childSerializers();
}
