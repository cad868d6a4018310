package com.thsseek.shared.ui.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.bradelin.goplayer.R
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Shows the page given under the extra "url", with its loading progress. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.thsseek_activity_webview)
        val progress = requireViewById<LinearProgressIndicator>(R.id.progress_indicator)
        val webView = requireViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
                progress.visibility = if (newProgress < 100) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
