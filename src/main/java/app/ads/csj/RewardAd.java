/*
 * Requests a reward video for one code id and leaves showing and playback to a RewardVideoListener
 * built from this instance, the event callback, the placement and the activity. onError is stored
 * at the start of each loadAd call. Because of that, reportError, which the listener can also
 * call, goes to the handler passed to the most recent loadAd.
 */
package app.ads.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adevents.AdEventCallback;
import adprovider.RewardAdProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A CSJ reward video. loadAd stores the error callback; RewardVideoListener shows the ad once it
 * loads, and load or playback errors come back through reportError.
 */
public final class RewardAd implements RewardAdProvider {
    public final String adId;
    public TTRewardVideoAd rewardVideoAd;
    public Function2<? super Integer, ? super String, Unit> onError;

    public RewardAd(String adId) {
        this.adId = adId;
    }

    @Override
    public final void loadAd(
            Activity activity,
            String placement,
            AdEventCallback callback,
            Function2<? super Integer, ? super String, Unit> onError
    ) {
        // The handler is stored first so the empty-id branch below can report through reportError.
        this.onError = onError;
        if ((adId == null) || (adId.length() == 0)) {
            Log.d("TAds", "csj reward not adId");
            // A missing id is reported with code 0, and no SDK request is made.
            reportError(0, "not adId");
            return;
        }
        AdSlot adSlot = (new AdSlot.Builder().setCodeId(adId)
                .setOrientation(1).setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build());
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                adSlot,
                new RewardVideoListener(this, callback, placement, activity)
        );
    }

    public final void reportError(int code, String msg) {
        onError.invoke(code, msg);
    }
}
