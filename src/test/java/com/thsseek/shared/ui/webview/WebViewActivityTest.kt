/*
 * Checks that WebViewActivity loads the url passed in its "url" extra into its web view.
 */
package com.thsseek.shared.ui.webview

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun showsThePageOfItsUrl() {
        val url = "http://127.0.0.1/agreement.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Robolectric's WebView shadow records the last loaded url without fetching it, so the
        // loopback address is never contacted.
        assertEquals(url, shadowOf(activity.binding.webView).lastLoadedUrl)
    }
}
