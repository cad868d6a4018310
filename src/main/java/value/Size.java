/*
 * Width and height pair, defaulting to 1 by 1 and printed as widthxheight, e.g. 1.0x1.0 for the
 * default.
 */
package value;

public final class Size {
    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
    public float width;
    public float height;

    public Size() {
        this(1f, 1f);
    }
    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
