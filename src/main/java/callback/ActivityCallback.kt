package callback

import adchannel.AdChannelManager
import adprovider.AdLoadCallback
import app.model.AdConfigModel
import com.bradelin.goplayer.launcher.LauncherActivity

/**
 * Function0 lambdas over the launcher, chosen by kind. kind 10 (AdChannelManager.advPresentChannel, run
 * once every channel's init is through): shows the splash ad of the first channel, from
 * advChannelIndex on, whose SDK is ready and which makes one; its close, or no channel left,
 * enters the app, and a failed ad moves on to the next channel.
 */
class ActivityCallback(
    private val activity: LauncherActivity,
    private val adConfig: AdConfigModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> {
                val channels = AdChannelManager.listAdvChannel
                while (AdChannelManager.advChannelIndex < channels.size) {
                    val channel = channels[AdChannelManager.advChannelIndex]
                    AdChannelManager.advChannelIndex += 1
                    val splashAd = if (channel.isSdkReady()) channel.createFullScreenAd() else null
                    if (splashAd != null) {
                        activity.adNetwork = channel.getProviderType()
                        splashAd.loadAd(
                            activity,
                            activity.adContainer,
                            activity.adViewModel().adTracker,
                            AdLoadCallback { activity.enterApp() },
                            AdLoadCallback { invoke() }
                        )
                        return
                    }
                }
                activity.enterApp()
            }
        }
    }
}
