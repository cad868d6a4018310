package app.util2;

public final class LabeledSize {
    public final String label;
    public final float height;
    public final float width;

    /**
     * Takes width before height, the opposite of the field order.
     */
    public LabeledSize(String str, float f7, float f8) {
        this.label = str;
        this.height = f8;
        this.width = f7;
    }
}
