package com.thsseek.share.databinding

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.progressindicator.LinearProgressIndicator

/** View binding of thsseek_activity_webview (generated style); SwitchSupplier kind 4 inflates it. */
class ThsseekActivityWebviewBinding(
    private val rootView: ConstraintLayout,
    val progressIndicator: LinearProgressIndicator,
    val webView: WebView,
) {
    /**
     * Returns the root given at construction. The child views are held as passed in.
     */
    fun getRoot(): ConstraintLayout = rootView
}
