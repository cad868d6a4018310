package com.thsseek.shared.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.thsseek.share.databinding.ThsseekDialogProgressBinding

/** A bottom sheet with a progress bar and a message, shown while a request runs. */
class ProgressBottomDialog(context: Context) : BottomSheetDialog(context) {
    val binding = ThsseekDialogProgressBinding.inflate(layoutInflater)

    init {
        setContentView(binding.getRoot())
        // Back presses and outside taps leave it up; only a dismiss from code closes it.
        setCancelable(false)
    }
}
