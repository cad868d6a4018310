package com.thsseek.share.databinding

import android.widget.FrameLayout

/** View binding of thsseek_activity_store (generated style): the fragment container is the root; SwitchSupplier kind 1 inflates it. */
class ThsseekActivityStoreBinding(private val rootView: FrameLayout) {
    /**
     * Returns the FrameLayout passed to the constructor.
     */
    fun getRoot(): FrameLayout = rootView
}
