/*
 * WebViewClient that opens URLs starting with a given prefix in another app through an ACTION_VIEW
 * intent, and cancels loading on any SSL error.
 */
package app.subscribe.ui

import android.content.Intent
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.thsseek.shared.subscribe.SubscribeFragment
import java.util.Locale

// Hands matching deep links over to the external app instead of loading them
class DeeplinkWebViewClient(
    val deeplinkPrefix: String?,
    val fragment: SubscribeFragment
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val prefix = deeplinkPrefix
        if (prefix != null && prefix.isNotEmpty() && request?.url.toString().uppercase(Locale.getDefault()).startsWith(prefix.uppercase(), false)) {
            // The flag is set before the attached check, so it is true even when no activity is
            // started; returning true keeps the WebView from loading the URL itself.
            this.fragment.payViewModel().jumpedToApp = true
            val intent = Intent(Intent.ACTION_VIEW, request?.url)
            if (this.fragment.isAdded && this.fragment.activity != null) {
                this.fragment.startActivity(intent)
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        handler?.cancel()
    }
}
