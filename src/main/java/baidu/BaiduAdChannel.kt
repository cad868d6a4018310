/*
 * An AdProvider that starts the ad SDK on each init call and records whether it is ready. With a
 * null or empty app id, it calls onDone at once, sends no result and leaves ready false. On SDK
 * success it sets ready, then calls onDone and reports SUCCESS. On failure it calls onDone and
 * reports FAILURE, and ready stays false, so isSdkReady tells callers whether the SDK can be used.
 */
package baidu

import adprovider.AdProvider
import adtypes.AdNetwork
import adtypes.AdStatus
import android.util.Log
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bradelin.goplayer.NextPlayerApplication

/** The Baidu channel: app id, the splash and interstitial ad ids, the interstitial switch, the reward ad id. */
class BaiduAdChannel(
    val appId: String?,
    val splashId: String?,
    val interstitialId: String?,
    val isInterstitialEnable: Boolean,
    val rewardId: String?
) : AdProvider {
    private var ready = false

    override fun init(context: NextPlayerApplication, onDone: adchannel.ChannelInitDone, resultCallback: launcher.AdLoadResultCallback) {
        if (appId.isNullOrEmpty()) {
            Log.d("TAds", "baidu appId null")
            onDone.invoke()
            return
        }
        BDAdConfig.Builder().setAppsid(appId).setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
            override fun success() {
                Log.d("TAds", "baidu sdk init success")
                // ready is set before onDone, so anything onDone triggers already sees the SDK as
                // ready.
                ready = true
                onDone.invoke()
                resultCallback.invoke(AdNetwork.BAIDU, AdStatus.SUCCESS, 0, null)
            }

            override fun fail() {
                Log.d("TAds", "baidu sdk init failed")
                onDone.invoke()
                resultCallback.invoke(AdNetwork.BAIDU, AdStatus.FAILURE, 0, null)
            }
        }).build(context).init()
    }

    override fun isSdkReady(): Boolean = ready

    override fun getProviderType(): AdNetwork = AdNetwork.BAIDU
}
