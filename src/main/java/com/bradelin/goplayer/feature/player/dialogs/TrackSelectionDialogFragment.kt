package com.bradelin.goplayer.feature.player.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.player.ui.TrackDialogClickListener
import com.bradelin.goplayer.R

/**
 * The audio (kind 0) or subtitle (kind 1) track dialog: one row per track and a last row that
 * turns the kind off, reported as -1.
 */
class TrackSelectionDialogFragment(
    private val kind: Int,
    private val choices: Array<String>,
    private val selected: Int,
    @JvmField val onTrackSelected: (Int) -> Unit,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(if (kind == 0) R.string.select_audio_track else R.string.select_subtitle_track)
            .setSingleChoiceItems(
                choices + getString(R.string.disable),
                if (selected < 0) choices.size else selected,
                TrackDialogClickListener(this, choices, kind),
            )
            .create()
}
