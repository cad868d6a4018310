/*
 * Inflates the progress dialog layout without a parent and keeps typed references to its root and
 * message text.
 */
package com.thsseek.share.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.thsseek.share.R

/** View binding of thsseek_dialog_progress (generated style). */
class ThsseekDialogProgressBinding(private val rootView: LinearLayout, val messageText: TextView) {
    fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ThsseekDialogProgressBinding {
            // With no parent, the root element's layout attributes are not applied; the dialog
            // sets this view as its content afterwards.
            val view = inflater.inflate(R.layout.thsseek_dialog_progress, null, false)
            // The !! makes a layout lacking message_text fail here, at inflation, rather than
            // later.
            return ThsseekDialogProgressBinding(view as LinearLayout, view.findViewById<TextView>(R.id.message_text)!!)
        }
    }
}
