package app.serialization;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class InputCompat {
    /**
     * Both methods call framework APIs that exist only on newer API levels, so callers must check
     * the SDK level first.
     */
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float f4, float f5, float f6, float f7) {
        builder.addVisibleLineBounds(f4, f5, f6, f7);
    }

    public static void delegateStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
