package X3;

import app.serialization2.MediaFileUtils;

public interface F_2 extends T3.b {
    /**
     * Returns the shared empty array unless an implementer overrides it.
     */
    default T3.b[] typeParametersSerializers() {
        return MediaFileUtils.EMPTY_SERIALIZER_ARRAY;
    }

    T3.b[] childSerializers();
}
