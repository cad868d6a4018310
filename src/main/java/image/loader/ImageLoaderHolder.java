/*
 * Holds one eagerly created instance plus a static loader slot that starts null.
 */
package image.loader;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder instance;
    public static ImageLoader loader;

    static {
        instance = new ImageLoaderHolder();
    }
}
