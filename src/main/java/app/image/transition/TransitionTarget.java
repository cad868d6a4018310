package app.image.transition;

import android.graphics.drawable.Drawable;

import app.drawable.callback.DrawableListener;

/**
 * The base interface to receive a drawable.
 */
public interface TransitionTarget extends DrawableListener {

    /**
     * Return the target's current drawable.
     */
    Drawable getDrawable();
}
