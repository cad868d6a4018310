/*
 * Reports a track choice from a dialog. The clicked index goes to the fragment's onTrackSelected,
 * or -1 when the index is not below the number of choices, and the dialog is then dismissed. Both
 * kinds behave the same.
 */
package app.player.ui;

import android.content.DialogInterface;

import com.bradelin.goplayer.feature.player.dialogs.TrackSelectionDialogFragment;

import kotlin.jvm.functions.Function1;

public final class TrackDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TrackSelectionDialogFragment fragment;
    public final String[] choices;

    public TrackDialogClickListener(TrackSelectionDialogFragment fragment, String[] choices, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.fragment.onTrackSelected;
                // With three choices, which 2 passes 2 and which 3 passes -1. A negative which,
                // such as a dialog button constant, is passed through unchanged.
                Integer num = which < this.choices.length ? Integer.valueOf(which) : null;
                function1.invoke(Integer.valueOf(num != null ? num.intValue() : -1));
                dialogInterface.dismiss();
                return;
            default:
                Function1 function12 = this.fragment.onTrackSelected;
                Integer num2 = which < this.choices.length ? Integer.valueOf(which) : null;
                function12.invoke(Integer.valueOf(num2 != null ? num2.intValue() : -1));
                dialogInterface.dismiss();
                return;
        }
    }
}
