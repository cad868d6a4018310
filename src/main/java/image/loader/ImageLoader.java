package image.loader;

import coil.request.ImageRequest;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Smallest replacement for Coil's internal RealImageLoader, holding the members the copies in this
 * package call; the load itself goes to Coil's public ImageLoader.execute.
 */
public final class ImageLoader {

    /**
     * The Coil loader that every execute call delegates to.
     */
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    public static Object execute(ImageLoader imageLoader, ImageRequest request, int type, Continuation continuation) {
        // A RequestContinuation comes back here with the sign bit of its label set and the
        // finished load in work.
        if (continuation instanceof RequestContinuation && (((RequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            ResultKt.throwOnFailure(((RequestContinuation) continuation).work);
            return ((RequestContinuation) continuation).work;
        }
        // Otherwise Coil runs the load; it may return COROUTINE_SUSPENDED and resume continuation
        // later with the result.
        return imageLoader.loader.execute(request, continuation);
    }
}
