/*
 * Inflates the subscribe layout and bundles its root with typed references to every child view the
 * subscribe screen uses, each looked up once by id.
 */
package com.thsseek.share.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.thsseek.share.R

/** View binding of thsseek_fragment_subscribe (generated style). */
class ThsseekFragmentSubscribeBinding(
    private val rootView: LinearLayout,
    val memberText: TextView,
    val priceText: TextView,
    val descriptionText: TextView,
    val payButton: Button,
    val restoreButton: Button,
    val agreementText: TextView,
) {
    fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThsseekFragmentSubscribeBinding {
            // The parent only supplies layout params here; attaching happens on the next line when
            // attachToParent is true, and then parent must not be null.
            val view: View = inflater.inflate(R.layout.thsseek_fragment_subscribe, parent, false)
            if (attachToParent) parent!!.addView(view)
            // Each lookup ends in !!, so a layout missing any of these ids throws during inflate
            // rather than at first use; the root must also be a LinearLayout for the cast.
            return ThsseekFragmentSubscribeBinding(
                view as LinearLayout,
                view.findViewById<TextView>(R.id.member_text)!!,
                view.findViewById<TextView>(R.id.price_text)!!,
                view.findViewById<TextView>(R.id.description_text)!!,
                view.findViewById<Button>(R.id.pay_button)!!,
                view.findViewById<Button>(R.id.restore_button)!!,
                view.findViewById<TextView>(R.id.agreement_text)!!,
            )
        }
    }
}
