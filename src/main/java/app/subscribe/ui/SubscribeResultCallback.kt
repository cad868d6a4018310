/*
 * Callback whose kind picks how a result is handled: show a product's price and description, start
 * an H5 payment in a WebView that is never shown, or refresh member status on a non-null
 * PreferenceContent. Null results are ignored, and Unit is always returned.
 */
package app.subscribe.ui

import android.content.pm.PackageManager
import android.webkit.WebView
import android.widget.Toast
import app.model.PayResponseModel
import app.model.PreferenceContent
import app.model.ProductsModel
import com.thsseek.share.R
import com.thsseek.shared.subscribe.SubscribeFragment
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.text.DecimalFormat

// kind 0 shows a product, 1 handles a pay response, otherwise refreshes preferences
class SubscribeResultCallback(val fragment: SubscribeFragment, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(result : Any?) : Any{
        when (kind) {
            0 -> {
                val product = result as ProductsModel?
                if (product != null) {
                    // The pattern ##0.00 forces two decimals with no grouping: 9.9 becomes "9.90",
                    // 0.5 becomes "0.50", and 1234.5 becomes "1234.50".
                    val format = DecimalFormat("##0.00").format(product.price)
                    fragment.viewBinding.priceText.text = format
                    fragment.viewBinding.descriptionText.text = product.description
                }
            }
            1 -> {
                val payResponse = result as PayResponseModel?
                if (payResponse != null && "wechatpay_h5" == payResponse.payMethod) {
                    // Make sure WeChat is installed before starting the H5 payment
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is missing,
                        // which shows a toast and ends the callback; if activity or packageManager
                        // is null, the check is skipped.
                        fragment.activity?.packageManager?.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(fragment.requireActivity(), R.string.tip_no_wxchat, Toast.LENGTH_SHORT).show()
                        return Unit
                    }
                    // Decode the pay info JSON into a string map
                    val payInfo = Json.Default.decodeFromString(
                        MapSerializer(String.serializer(), String.serializer()),
                        payResponse.payInfo
                    )
                    // payInfo must be a JSON object of string values or decoding throws; keys that
                    // are absent read as null.
                    val url = payInfo["url"]
                    val referer = payInfo["referer"]
                    val deeplinkPrefix = payInfo["deeplinkPrefix"]
                    if (!url.isNullOrEmpty()) {
                        // The WebView is not added to any layout; it only loads the page so
                        // DeeplinkWebViewClient can hand the app redirect to an intent.
                        val webView = WebView(fragment.requireActivity())
                        webView.settings.javaScriptEnabled = true
                        webView.setWebViewClient(DeeplinkWebViewClient(deeplinkPrefix, fragment))
                        if (!referer.isNullOrEmpty()) {
                            val headerMap = HashMap<String, String>()
                            // The referer is sent as an additional HTTP header through loadUrl.
                            headerMap["Referer"] = referer
                            webView.loadUrl(url, headerMap)
                        } else {
                            webView.loadUrl(url)
                        }
                    } else {
                        // A missing or empty url shows a long toast and loads nothing.
                        Toast.makeText(fragment.requireActivity(), R.string.tip_get_h5_url_failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                if (result as PreferenceContent? != null) {
                    fragment.showMemberStatus()
                }
            }
        }
        return Unit
    }
}
