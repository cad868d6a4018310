package app.player.ui;

import prefs.VideoZoom;

import android.content.DialogInterface;

import app.player.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.bradelin.goplayer.feature.player.dialogs.VideoZoomOptionsDialogFragment;

public final class OptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The casts depend on kind. Kind 0 needs a VideoZoomOptionsDialogFragment and a VideoZoom
     * array. Any other kind needs a TrackSelectionDialogBuilder and a TrackSelectionView.
     */
    public final Object target;
    public final Object options;

    public OptionDialogClickListener(Object obj, Object obj2, int i4) {
        this.kind = i4;
        this.target = obj;
        this.options = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i4) {
        switch (this.kind) {
            case 0:
                VideoZoomOptionsDialogFragment videoZoomOptionsDialogFragment = (VideoZoomOptionsDialogFragment) this.target;
                // i4 must be a valid index into the array, or this throws before any callback
                // runs.
                VideoZoom videoZoom = ((VideoZoom[]) this.options)[i4];
                videoZoomOptionsDialogFragment.onZoomSelected.invoke(videoZoom);
                dialogInterface.dismiss();
                return;
            default:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) this.target, (TrackSelectionView) this.options, dialogInterface, i4);
                return;
        }
    }
}
