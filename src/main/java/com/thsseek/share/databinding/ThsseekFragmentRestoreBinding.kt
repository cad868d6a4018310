/*
 * Inflates the restore layout and returns typed views for the code field and the restore button.
 */
package com.thsseek.share.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.thsseek.share.R

/** View binding of thsseek_fragment_restore (generated style). */
class ThsseekFragmentRestoreBinding(
    private val rootView: LinearLayout,
    val codeInput: EditText,
    val restoreButton: Button,
) {
    fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThsseekFragmentRestoreBinding {
            // Always inflated with attachToRoot set to false, so the parent only supplies layout
            // params; attaching is done by hand below when requested.
            val view: View = inflater.inflate(R.layout.thsseek_fragment_restore, parent, false)
            // A true attachToParent needs a non-null parent, or the !! throws.
            if (attachToParent) parent!!.addView(view)
            // A root that is not a LinearLayout, or a missing id, fails here at once.
            return ThsseekFragmentRestoreBinding(view as LinearLayout, view.findViewById<EditText>(R.id.code_input)!!, view.findViewById<Button>(R.id.restore_button)!!)
        }
    }
}
