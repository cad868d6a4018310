/*
 * Puts one ad network's SDK behind the AdProvider interface. It holds an app id and three ad unit
 * ids. init starts the SDK once and reports the result through two callbacks. Each create method
 * passes one of the ids to a new ad object for that format.
 */
package app.ads.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bradelin.goplayer.NextPlayerApplication;

import adprovider.AdProvider;
import adprovider.FullScreenAdProvider;
import adprovider.InterstitialAdProvider;
import adprovider.RewardAdProvider;
import adtypes.AdNetwork;
import adtypes.AdStatus;

public final class CsjAdProvider implements AdProvider {
    public final String appId;
    public final String interstitialId;
    public final String rewardId;
    public final String splashId;
    /**
     * Only the five-argument constructor sets this; the four-argument constructor leaves it false.
     */
    public boolean isInterstitialEnable;

    /**
     * This constructor takes the reward id second and the splash id last, while the constructor
     * below takes them in the opposite positions.
     */
    public CsjAdProvider(String appIdKey, String rewardVideoIdKey, String interstitialIdKey, String splashIdKey) {

        appId = appIdKey;

        interstitialId = interstitialIdKey;
        rewardId = rewardVideoIdKey;


        splashId = splashIdKey;
    }

    /**
     * The channel form (csj.CsjAdChannel): app id, splash, interstitial, interstitial switch, reward.
     */
    public CsjAdProvider(String appIdKey, String splashIdKey, String interstitialIdKey, boolean interstitialEnable, String rewardVideoIdKey) {
        this(appIdKey, rewardVideoIdKey, interstitialIdKey, splashIdKey);
        isInterstitialEnable = interstitialEnable;
    }

    @Override
    public final void init(
            NextPlayerApplication context,
            adchannel.ChannelInitDone onDone,
            launcher.AdLoadResultCallback resultCallback
    ) {
        // A null or empty app id skips SDK setup. onDone still runs so startup can continue, but
        // resultCallback is not called for this network.
        if ((appId == null) || (appId.length() == 0)) {
            Log.d("TAds", "csj appId null");
            onDone.invoke();
        } else if (TTAdSdk.isSdkReady()) {
            Log.d("TAds", "csj sdk init isSdkReady");
            onDone.invoke();
            resultCallback.invoke(AdNetwork.CSJ, AdStatus.SUCCESS, 0, null);
        } else {
            // Starting takes two steps: init with the configuration, which includes the
            // device-access answers from CsjCustomController, then start, whose outcome
            // InitCallback forwards.
            TTAdSdk.init(context, (new TTAdConfig.Builder()).appId(appId).useMediation(false).titleBarTheme(0).allowShowNotify(true).directDownloadNetworkType(new int[]{4, 3, 5, 6}).supportMultiProcess(false).customController(new CsjCustomController()).build());
            TTAdSdk.start(new InitCallback(onDone, resultCallback));
        }
    }

    @Override
    public final boolean isSdkReady() {
        return TTAdSdk.isSdkReady();
    }

    @Override
    public final AdNetwork getProviderType() {
        return AdNetwork.CSJ;
    }

    @Override
    public final RewardAdProvider createRewardAd() {
        return new RewardAd(rewardId);
    }


    @Override
    public final InterstitialAdProvider createInterstitialAd() {
        return new InterstitialAd(interstitialId);
    }

    @Override
    public final FullScreenAdProvider createFullScreenAd() {
        return new FullScreenAd(splashId);
    }
}
