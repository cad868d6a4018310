/*
 * Handles the SDK's load result for a reward video and shows the video as soon as it arrives.
 * Errors go to RewardAd.reportError. A loaded ad is tracked, stored on the owner, given a
 * RewardAdListener and shown on the activity captured when loading began.
 */
package app.ads.csj;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adevents.AdEventCallback;
import adtypes.AdNetwork;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final RewardAd owner;
    public final AdEventCallback callback;
    public final String placement;
    public final Activity activity;

    public RewardVideoListener(
            RewardAd owner,
            AdEventCallback callback,
            String placement,
            Activity activity
    ) {
        this.owner = owner;
        this.callback = callback;
        this.placement = placement;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.d("TAds", "csj reward onError: " + msg);
        owner.reportError(code, msg);
    }

    /**
     * The cache notifications do not delay display; the ad is shown from onRewardVideoAdLoad.
     */
    @Override
    public final void onRewardVideoCached() {
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        Log.d("TAds", "csj reward onRewardVideoCached");
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Log.d("TAds", "csj reward onRewardVideoAdLoad");

        RewardAd rewardAd = this.owner;
        // The load is tracked before the ad is checked, so a null ad still counts as loaded.
        callback.trackLoad(AdNetwork.CSJ, rewardAd.adId, placement);

        // A null ad here also clears any earlier rewardVideoAd on the owner.
        rewardAd.rewardVideoAd = ttRewardVideoAd;

        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(
                    new RewardAdListener(
                            callback,
                            rewardAd,
                            placement)
            );
        }
        // This reads back the field just set. Because showing happens here, load and display form
        // one step for this format.
        TTRewardVideoAd shownAd = rewardAd.rewardVideoAd;

        if (shownAd != null) {
            shownAd.showRewardVideoAd(activity);
        }

    }
}
