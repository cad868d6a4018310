/*
 * Static helpers that forward to CursorAnchorInfo.Builder.addVisibleLineBounds and
 * InputMethodManager.acceptStylusHandwritingDelegation. Both platform methods exist only on newer
 * Android releases, so callers must check the platform level first.
 */
package util;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class InputCompat {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void delegateStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
