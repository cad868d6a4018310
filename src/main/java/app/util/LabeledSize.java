/*
 * Pairs a label with a float width and height.
 */
package app.util;

public final class LabeledSize {
    public final String label;
    public final float height;
    public final float width;

    /**
     * Width comes before height in this constructor.
     */
    public LabeledSize(String label, float width, float height) {
        this.label = label;
        this.height = height;
        this.width = width;
    }
}
