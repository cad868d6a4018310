package app.drawable.callback;

import android.graphics.drawable.Drawable;

/**
 * Callback pair for a drawable that arrives on success or on error; both methods default to no-ops so
 * implementers override only what they need.
 */
public interface DrawableListener {
    default void onSuccess(Drawable result) {}
    default void onError(Drawable error) {}
}
