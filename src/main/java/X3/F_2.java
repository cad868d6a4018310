package X3;

import app.serialization2.MediaFileUtils;

public interface F_2 extends kotlinx.serialization.KSerializer {
    /**
     * Returns the shared empty array unless an implementer overrides it.
     */
    default kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return MediaFileUtils.EMPTY_SERIALIZER_ARRAY;
    }

    kotlinx.serialization.KSerializer[] childSerializers();
}
