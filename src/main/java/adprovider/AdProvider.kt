package adprovider

import adtypes.AdNetwork
import com.bradelin.goplayer.NextPlayerApplication

/**
 * An ad channel: its SDK's init, and the ads it makes (null where the channel makes none).
 * init calls onDone once the SDK is through (or skipped), and reports SUCCESS or FAILURE to
 * resultCallback (network, status, code, message).
 */
interface AdProvider {
    /**
     * Every channel has to call onDone exactly once. Otherwise the countdown in AdChannelManager
     * never reaches zero, or reaches it early.
     */
    fun init(context: NextPlayerApplication, onDone: adchannel.ChannelInitDone, resultCallback: launcher.AdLoadResultCallback)

    fun isSdkReady(): Boolean

    fun getProviderType(): AdNetwork

    fun channelInfo(): AdNetwork = getProviderType()

    /**
     * The null defaults let a channel provide only the ad kinds it has, so callers must check the
     * result for null.
     */
    fun createRewardAd(): RewardAdProvider? = null

    fun createInterstitialAd(): InterstitialAdProvider? = null

    fun createFullScreenAd(): FullScreenAdProvider? = null
}
