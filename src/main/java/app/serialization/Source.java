package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A serial descriptor that keeps its element names in an array, as an enum's descriptor does.
 */
public abstract class Source implements SerialDescriptor {
    /**
     * Not final and may be null until set; it is indexed by element position.
     */
    public String[] elementNames;
}
