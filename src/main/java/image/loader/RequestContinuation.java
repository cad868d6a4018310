/*
 * Continuation that resumes ImageLoader.execute: when resumed, it records the result in work and
 * calls execute again with itself as the continuation.
 */
package image.loader;

import android.graphics.Bitmap;

import coil.request.RequestDelegate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {

    public coil.EventListener eventListener;
    public Bitmap placeholderBitmap;
    public RequestDelegate requestDelegate;
    public int label;
    public final ImageLoader imageLoader;
    public ImageLoader loader;
    public Object work;
    public coil.request.ImageRequest request;

    public RequestContinuation(ImageLoader imageLoader, Continuation continuation) {
        super(continuation);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.work = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of label
        // unchanged; for example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.execute(this.imageLoader, null, 0, this);
    }
}
