package com.bradelin.goplayer.feature.player.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.player.ui.OptionDialogClickListener
import com.bradelin.goplayer.R
import prefs.VideoZoom

/** The zoom options: one row per [VideoZoom], the current one checked. */
class VideoZoomOptionsDialogFragment(
    private val currentZoom: VideoZoom,
    @JvmField val onZoomSelected: (VideoZoom) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.video_zoom)
            .setSingleChoiceItems(
                resources.getStringArray(R.array.video_zoom_names),
                currentZoom.ordinal,
                OptionDialogClickListener(this, VideoZoom.entries.toTypedArray(), 0),
            )
            .create()
}
