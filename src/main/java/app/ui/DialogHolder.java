/*
 * Holds one progress bottom dialog, plus a shared helper built with 5 at class load.
 */
package app.ui;

import com.thsseek.shared.ui.dialog.ProgressBottomDialog;

public final class DialogHolder {

    public static DialogHolder instance;
    public static final DialogHolderHelper helper;

    public ProgressBottomDialog dialog;

    static {
        helper = new DialogHolderHelper(5);
    }
}
