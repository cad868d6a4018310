/*
 * Starts the GDT SDK once an app id is present and reports the outcome through two callbacks.
 * ready turns true only after a successful start.
 */
package gdt

import adprovider.AdProvider
import adtypes.AdNetwork
import adtypes.AdStatus
import android.util.Log
import com.bradelin.goplayer.NextPlayerApplication
import com.qq.e.comm.managers.GDTAdSdk

/** The Tencent GDT (优量汇) channel: app id and the splash, interstitial and reward ad ids. */
class GdtAdChannel(
    val appId: String?,
    val splashId: String?,
    val interstitialId: String?,
    val rewardId: String?
) : AdProvider {
    private var ready = false

    override fun init(context: NextPlayerApplication, onDone: adchannel.ChannelInitDone, resultCallback: launcher.AdLoadResultCallback) {
        // Without an app id the SDK is never started. onDone still runs so startup can go on, but
        // no result is reported and ready stays false.
        if (appId.isNullOrEmpty()) {
            Log.d("TAds", "gdt appId null")
            onDone.invoke()
            return
        }
        GDTAdSdk.initWithoutStart(context, appId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                Log.d("TAds", "gdt sdk init success")
                ready = true
                onDone.invoke()
                resultCallback.invoke(AdNetwork.GDT, AdStatus.SUCCESS, 0, null)
            }

            // Failure also calls onDone, so the caller is not left waiting on this channel. The
            // reported message may be null.
            override fun onStartFailed(e: Exception) {
                Log.d("TAds", "gdt sdk init failed: " + e.message)
                onDone.invoke()
                resultCallback.invoke(AdNetwork.GDT, AdStatus.FAILURE, 0, e.message)
            }
        })
    }

    override fun isSdkReady(): Boolean = ready

    override fun getProviderType(): AdNetwork = AdNetwork.GDT
}
