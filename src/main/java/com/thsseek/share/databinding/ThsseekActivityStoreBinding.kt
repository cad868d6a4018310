package com.thsseek.share.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.thsseek.share.R

/** View binding of thsseek_activity_store (generated style): the fragment container is the root. */
class ThsseekActivityStoreBinding(private val rootView: FrameLayout) {
    fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ThsseekActivityStoreBinding =
            ThsseekActivityStoreBinding(inflater.inflate(R.layout.thsseek_activity_store, null, false) as FrameLayout)
    }
}
