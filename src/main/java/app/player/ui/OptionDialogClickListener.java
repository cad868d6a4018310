/*
 * Handles a click in one of two dialogs, chosen by kind. Kind 0 treats target as the zoom options
 * fragment and options as the VideoZoom array, passes the chosen zoom to onZoomSelected and
 * dismisses the dialog. Any other kind passes target, the TrackSelectionView and the click on to
 * TrackSelectionDialogBuilder.onOkClick.
 */
package app.player.ui;

import prefs.VideoZoom;

import android.content.DialogInterface;

import app.player.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.bradelin.goplayer.feature.player.dialogs.VideoZoomOptionsDialogFragment;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or onClick throws ClassCastException.
     */
    public final Object target;
    public final Object options;

    public OptionDialogClickListener(Object target, Object options, int kind) {
        this.kind = kind;
        this.target = target;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                VideoZoomOptionsDialogFragment videoZoomOptionsDialogFragment = (VideoZoomOptionsDialogFragment) this.target;
                // which must be a valid index into the array, or this throws before any callback
                // runs.
                VideoZoom videoZoom = ((VideoZoom[]) this.options)[which];
                videoZoomOptionsDialogFragment.onZoomSelected.invoke(videoZoom);
                dialogInterface.dismiss();
                return;
            default:
                TrackSelectionDialogBuilder.onOkClick((TrackSelectionDialogBuilder) this.target, (TrackSelectionView) this.options, dialogInterface, which);
                return;
        }
    }
}
