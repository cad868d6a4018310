/*
 * Fills the screen with a WebView whose page progress drives a linear indicator. The indicator
 * hides once loading reaches 100.
 */
package com.thsseek.shared.ui.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.SwitchSupplier
import com.thsseek.share.databinding.ThsseekActivityWebviewBinding

/** Shows the page given under the extra "url", with its loading progress. */
@Suppress("UNCHECKED_CAST")
class WebViewActivity : AppCompatActivity() {

    /**
     * Built on first read in onCreate, after super.onCreate.
     */
    val binding by lazy(SwitchSupplier(this, 4) as () -> ThsseekActivityWebviewBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())
        val progress = binding.progressIndicator
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                // Values below 100 keep the bar visible, e.g. 40 shows a bar at 40, while 100
                // hides it.
                progress.visibility = if (newProgress < 100) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
        // Without a "url" extra nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
