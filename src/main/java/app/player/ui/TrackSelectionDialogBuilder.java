package app.player.ui;

import android.content.DialogInterface;

import androidx.media3.ui.TrackSelectionView;

/**
 * Stands in for the part of media3's TrackSelectionDialogBuilder that OptionDialogClickListener
 * reaches: its OK button hands the view's choice to the builder's callback, which media3 keeps
 * private.
 */
public final class TrackSelectionDialogBuilder {
    public final androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback callback;

    /**
     * The callback is stored as given and is the only state kept.
     */
    public TrackSelectionDialogBuilder(androidx.media3.ui.TrackSelectionDialogBuilder.DialogCallback callback) {
        this.callback = callback;
    }

    public static void onOkClick(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
        // Hands over the view's disabled flag and overrides as they are at the click; dialog and
        // which are unused.
        builder.callback.onTracksSelected(view.getIsDisabled(), view.getOverrides());
    }
}
