/*
 * Loads one splash ad for a code id and, once it has rendered, attaches a show, click and close
 * listener and draws the ad into the given container. The load listener's render-success callback
 * stores the ad in splashAd, attaches the interaction listener and shows the ad. The interaction
 * listener clears splashAd on close and then hands control back through onClose. A missing id, a
 * load failure or a render failure each end in onFail. Statistics go to the AdRepository under the
 * fixed placement.
 */
package app.ads.csj;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adprovider.AdLoadCallback;
import adprovider.FullScreenAdProvider;
import adtypes.AdNetwork;
import repository.AdRepository;

/**
 * The CSJ splash ad: loads it, shows it in the container and reports show, click and close (with
 * the show eCPM) under the placement "splash".
 */
public final class FullScreenAd implements FullScreenAdProvider {
    public static final String PLACEMENT = "splash";

    public final String adId;
    public CSJSplashAd splashAd;

    public FullScreenAd(String adId) {
        this.adId = adId;
    }

    @Override
    public final void loadAd(
            Activity activity,
            ViewGroup container,
            AdRepository statsListener,
            AdLoadCallback onClose,
            AdLoadCallback onFail
    ) {
        // A null or empty code id fails before any SDK call, so onFail runs synchronously inside
        // loadAd.
        if ((adId == null) || (adId.length() == 0)) {
            Log.d("TAds", "csj splash not adId");
            onFail.invoke();
            return;
        }
        AdSlot adSlot = (new AdSlot.Builder().setCodeId(adId)
                .setOrientation(1).setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build());
        // The listener is built before the load so the render callback can attach it. It captures
        // statsListener and onClose and reads adId and PLACEMENT from this instance.
        CSJSplashAd.SplashAdListener interaction = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d("TAds", "csj splash onSplashAdShow");
                statsListener.trackShow(AdNetwork.CSJ, adId, PLACEMENT);
                // The eCPM is reported only when the ad has a mediation manager and that manager
                // returns show eCPM info; otherwise only the show itself is tracked.
                MediationBaseManager manager = ad.getMediationManager();
                if (manager != null) {
                    MediationAdEcpmInfo info = manager.getShowEcpm();
                    if (info != null) {
                        statsListener.trackShowEcpm(AdNetwork.CSJ, adId, PLACEMENT, info.getEcpm(), info.getRequestId());
                    }
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("TAds", "csj splash onSplashAdClick");
                statsListener.trackVideoBarClick(AdNetwork.CSJ, adId, PLACEMENT);
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d("TAds", "csj splash onSplashAdClose " + closeType);
                statsListener.trackClose(AdNetwork.CSJ, adId, PLACEMENT);
                // Clearing the field on close means splashAd is non-null only between render
                // success and close.
                splashAd = null;
                onClose.invoke();
            }
        };
        // The trailing 3500 is passed as the third argument of loadSplashAd, the SDK's load
        // timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // A load alone neither shows nor tracks anything; tracking and display wait for
                // render success.
                Log.d("TAds", "csj splash onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("TAds", "csj splash onSplashLoadFail: " + error.getMsg());
                onFail.invoke();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d("TAds", "csj splash onSplashRenderSuccess");
                // The load is counted at render success, so an ad that loads but fails to render
                // is never tracked as loaded.
                statsListener.trackLoad(AdNetwork.CSJ, adId, PLACEMENT);
                // The listener is attached before showSplashView so the show event, which carries
                // the eCPM report, reaches it.
                splashAd = ad;
                ad.setSplashAdListener(interaction);
                ad.showSplashView(container);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("TAds", "csj splash onSplashRenderFail: " + error.getMsg());
                // A render failure is handled like a load failure, and splashAd stays unset.
                onFail.invoke();
            }
        }, 3500);
    }
}
