/*
 * Receives the result of a full-screen video load made for an InterstitialAd, records the load and
 * shows the ad at once in the stored activity, with an InterstitialListener attached for its later
 * events. It writes fullScreenAd on the shared InterstitialAd object and calls that object's
 * pendingCallback on both error and load, so the caller's wait ends whether or not an ad appears.
 */
package app.ads.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import adtypes.AdNetwork;
import repository.AdRepository;

/**
 * Load callback for the interstitial: stores the loaded ad on the InterstitialAd, attaches the
 * interaction listener and shows it; either way the load ends with the pending callback.
 */
public final class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final InterstitialAd interstitialAd;
    public final AdRepository statsListener;
    public final String placement;
    public final Activity activity;

    public InterstitialLoadListener(
            InterstitialAd interstitialAd,
            AdRepository statsListener,
            String placement,
            Activity activity
    ) {
        this.interstitialAd = interstitialAd;
        this.statsListener = statsListener;
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.d("TAds", "csj interstitial onError: " + msg);
        interstitialAd.pendingCallback.invoke();
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.d("TAds", "csj interstitial onFullScreenVideoAdLoad");
        // trackLoad runs and fullScreenAd is overwritten even when ad is null; a null result then
        // only skips the listener and show.
        statsListener.trackLoad(AdNetwork.CSJ, interstitialAd.adId, placement);
        interstitialAd.fullScreenAd = ad;
        if (ad != null) {
            ad.setFullScreenVideoAdInteractionListener(new InterstitialListener(statsListener, interstitialAd, placement));
            ad.showFullScreenVideoAd(activity);
        }
        // pendingCallback runs right after the show is requested, not when the ad closes.
        interstitialAd.pendingCallback.invoke();
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    /**
     * Only this overload logs; the no-argument cached callback above does nothing.
     */
    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.d("TAds", "csj interstitial onFullScreenVideoCached");
    }
}
