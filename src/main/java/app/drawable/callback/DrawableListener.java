package app.drawable.callback;

import android.graphics.drawable.Drawable;

/**
 * Callback pair for a drawable that arrives in two phases; both methods default to no-ops so
 * implementers override only what they need.
 */
public interface DrawableListener {
    default void onStart(Drawable placeholder) {}
    default void onEnd(Drawable result) {}
}
