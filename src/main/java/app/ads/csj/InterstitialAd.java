/*
 * Loads interstitial full-screen videos for one fixed ad unit id. loadAd records the placement,
 * stats listener and completion callback on this object, then asks the SDK to load, passing this
 * object to InterstitialLoadListener. InterstitialListener later reads adId and fullScreenAd from
 * this object and clears fullScreenAd when the ad closes.
 */
package app.ads.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import app.model.SerializerProvider;
import adprovider.AdLoadCallback;
import adprovider.InterstitialAdProvider;
import kotlin.jvm.functions.Function0;
import repository.AdRepository;

public final class InterstitialAd implements InterstitialAdProvider {
    public final String adId;
    public Function0 pendingCallback;
    public String placement;
    public TTFullScreenVideoAd fullScreenAd;
    public AdRepository statsListener;
    public boolean loading;

    public InterstitialAd(String adId) {
        this.adId = adId;
        // pendingCallback keeps this initial value until a loadAd call with a non-empty id
        // replaces it.
        this.pendingCallback = new SerializerProvider(5);
    }

    @Override
    public final void loadAd(
            Activity activity,
            String placement,
            AdRepository statsListener,
            AdLoadCallback done
    ) {
        String localAdId = this.adId;
        // With no ad id the callback runs at once and no field on this object changes, so the
        // previous placement and callback stay in place.
        if ((localAdId == null) || (localAdId.length() == 0)) {
            Log.d("TAds", "csj interstitial not adId");
            done.invoke();
        } else {
            this.placement = placement;
            this.statsListener = statsListener;
            this.pendingCallback = done;
            // Each load resets loading to false before the request is sent.
            this.loading = false;
            AdSlot adSlot = (new AdSlot.Builder().setCodeId(localAdId)
                    .setOrientation(1).setSupportDeepLink(true)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setMediationAdSlot((new MediationAdSlot.Builder()).setMuted(false).setVolume(0.7F).setBidNotify(true).build())
                    .build());
            TTAdManager adManager = TTAdSdk.getAdManager();
            adManager.createAdNative(activity).loadFullScreenVideoAd(
                    adSlot,
                    new InterstitialLoadListener(this, statsListener, placement, activity)
            );
        }
    }
}
