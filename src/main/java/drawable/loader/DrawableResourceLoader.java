/*
 * Holds what is needed to load image assets: a folder path normalised to end with a slash, the
 * asset map, an optional delegate, and an application context taken from the callback when that
 * callback is a View.
 */
package drawable.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import util.Chars;

import com.airbnb.lottie.ImageAssetDelegate;

import java.util.HashMap;

public final class DrawableResourceLoader {

    public static final Object lock = new Object();
    public final String imagesFolder;
    public final HashMap imageAssets;
    public final Context context;
    public ImageAssetDelegate delegate;

    public DrawableResourceLoader(Drawable.Callback callback, String folder, ImageAssetDelegate delegate, HashMap imageAssets) {
        Context appContext;
        // Make sure a non-empty folder ends with a slash
        if((TextUtils.isEmpty(folder)) || Chars.fromEnd(1, folder) == '/') {
            this.imagesFolder = folder;
        }
        else {
            this.imagesFolder = folder + "/";
        }
        this.imageAssets = imageAssets;
        this.delegate = delegate;
        // Any callback that is not a View, null included, leaves context null; a View yields its
        // application context rather than its own.
        if(!(callback instanceof View)) {
            appContext = null;
        }
        else {
            appContext = ((View)callback).getContext().getApplicationContext();
        }

        this.context = appContext;
    }

}
