/*
 * Coroutine context element that registers as the exception handler for an image loader and keeps
 * a reference to that loader.
 */
package image.loader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final ImageLoader imageLoader;

    public LoaderExceptionHandler(ImageLoader imageLoader) {
        // Keying the element under CoroutineExceptionHandler.Key is what lets coroutines find it
        // as their handler.
        super(CoroutineExceptionHandler.Key);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        this.imageLoader.getClass();
    }

}
