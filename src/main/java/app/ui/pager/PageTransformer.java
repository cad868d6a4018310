/*
 * A ViewPager page transformer that moves pages vertically instead of sideways, and can add a cube
 * rotation selected by an effect name.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import android.text.TextUtils;
import android.view.View;

import util.HashAndConcat;

public final class PageTransformer implements ViewPager.PageTransformer {

    // Which constructor built this instance; only kind 1 has its own toString.
    public final int kind;
    /**
     * Null for instances built with the no-argument constructor, which turns off the cube branch.
     */
    public String effect;

    public PageTransformer() {
        kind = 0;
    }

    public PageTransformer(String effect) {
        kind = 1;
        this.effect = effect;
    }

    @Override
    public void transformPage(View page, float position) {
        // A page is visible only for positions from -1 to 1. There the horizontal offset cancels
        // the pager's own slide, and the vertical offset moves the page by its height: position
        // 0.5 on a 1000-pixel page gives translationY 500. NaN fails both checks and hides the
        // page.
        if (!(position < -1.0f) && position <= 1.0f) {
            page.setAlpha(1.0f);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        } else {
            page.setAlpha(0.0f);
        }

        // The cube turn pivots on the bottom edge for pages left of centre and the top edge
        // otherwise; position -0.5 gives a rotationX of 45 degrees.
        if (TextUtils.equals(effect, "cube")) {
            float foot = position < 0.0f ? page.getHeight() : 0.0f;
            page.setPivotX(page.getWidth() / 2.0f);
            page.setPivotY(foot);
            page.setRotationX(-position * 90.0f);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // Passes '>', the effect and a builder seeded with "<" to HashAndConcat.concat.
                return HashAndConcat.concat('>', effect, new StringBuilder("<"));
            default:
                return super.toString();
        }
    }
}
