/*
 * Receives the SDK's interaction events for a shown interstitial and turns them into AdRepository
 * tracking calls. It shares state with its InterstitialAd: it reads adId and the loaded
 * fullScreenAd, and clears fullScreenAd on close.
 */
package app.ads.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adtypes.AdNetwork;
import repository.AdRepository;

/**
 * Reports interstitial show, click and close events to analytics, tagged with the ad's id and this
 * placement.
 */
public final class InterstitialListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final AdRepository analytics;
    public final InterstitialAd interstitialAd;
    /**
     * The placement passed to loadAd, which is attached to every tracked event.
     */
    public final String placement;

    public InterstitialListener(
            AdRepository analytics,
            InterstitialAd interstitialAd,
            String placement
    ) {
        this.analytics = analytics;
        this.interstitialAd = interstitialAd;
        this.placement = placement;
    }

    @Override
    public final void onAdShow() {
        Log.d("TAds", "csj interstitial onAdShow");
        AdNetwork network = AdNetwork.CSJ;
        InterstitialAd interstitial = this.interstitialAd;
        analytics.trackShow(network, interstitial.adId, placement);
        TTFullScreenVideoAd ttAd = interstitial.fullScreenAd;
        // The eCPM report needs the loaded ad, its mediation manager and the show eCPM info to all
        // be present. If any of them is null, only the plain show event above is sent.
        if (ttAd != null) {
            MediationBaseManager manager = ttAd.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo info = manager.getShowEcpm();
                if (info != null) {
                    String ecpm = info.getEcpm();
                    String requestId = info.getRequestId();
                    analytics.trackShowEcpm(network, this.interstitialAd.adId, placement, ecpm, requestId);
                }
            }
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.d("TAds", "csj interstitial onAdVideoBarClick");
        analytics.trackVideoBarClick(AdNetwork.CSJ, interstitialAd.adId, placement);
    }

    @Override
    public final void onAdClose() {
        Log.d("TAds", "csj interstitial onAdClose");
        InterstitialAd interstitial = this.interstitialAd;
        analytics.trackClose(AdNetwork.CSJ, interstitial.adId, placement);
        // The field is cleared after the close is tracked, so the owner no longer holds the closed
        // ad.
        interstitial.fullScreenAd = null;
    }

    /**
     * Completion and skip are not tracked.
     */
    @Override
    public final void onVideoComplete() {
    }

    @Override
    public final void onSkippedVideo() {
    }
}
