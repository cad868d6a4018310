/*
 * Receives the SDK's interaction events for a shown reward video and reports them through
 * AdEventCallback. It reads adId and rewardVideoAd from its RewardAd and clears rewardVideoAd on
 * close. Playback errors go to RewardAd.reportError, while the reward and completion callbacks
 * only log.
 */
package app.ads.csj;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adevents.AdEventCallback;
import adtypes.AdNetwork;

/**
 * Interaction events for a shown reward video, reported through AdEventCallback with the owner's
 * ad id and this placement.
 */
public final class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final AdEventCallback callback;
    public final RewardAd owner;
    public final String placement;

    public RewardAdListener(AdEventCallback callback, RewardAd owner, String placement) {
        this.callback = callback;
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public final void onAdShow() {
        Log.d("TAds", "csj reward onAdShow");
        RewardAd rewardAd = this.owner;
        callback.trackShow(AdNetwork.CSJ, rewardAd.adId, placement);
        TTRewardVideoAd ttAd = rewardAd.rewardVideoAd;
        // eCPM is sent only when the ad, its mediation manager and the show eCPM info are all
        // non-null. It always comes after the plain show event.
        if (ttAd != null) {
            MediationBaseManager manager = ttAd.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo info = manager.getShowEcpm();
                if (info != null) {
                    String ecpm = info.getEcpm();
                    String requestId = info.getRequestId();
                    callback.trackShowEcpm(AdNetwork.CSJ, this.owner.adId, placement, ecpm, requestId);

                }
            }
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.d("TAds", "csj reward onAdVideoBarClick");
        callback.trackVideoBarClick(AdNetwork.CSJ, owner.adId, placement);
    }

    @Override
    public final void onAdClose() {
        Log.d("TAds", "csj reward onAdClose");
        RewardAd rewardAd = this.owner;
        callback.trackClose(AdNetwork.CSJ, rewardAd.adId, placement);
        // Dropping the reference after close means the owner no longer keeps the closed video.
        rewardAd.rewardVideoAd = null;
    }

    @Override
    public final void onVideoComplete() {
        Log.d("TAds", "csj reward onVideoComplete");
    }

    @Override
    public final void onVideoError() {
        Log.d("TAds", "csj reward onVideoError");
        // A playback error carries no SDK code here, so code 0 is passed together with a fixed
        // message.
        this.owner.reportError(0, "onVideoError");
    }

    /**
     * The reward verification result is ignored; nothing is forwarded to the callback or to the
     * owner.
     */
    @Override
    public final void onRewardVerify(
            boolean rewardVerify,
            int rewardAmount,
            String rewardName,
            int errorCode,
            String errorMsg
    ) {
    }

    @Override
    public final void onSkippedVideo() {
        Log.d("TAds", "csj reward onSkippedVideo");
    }

    /**
     * Only logged; isRewardValid, rewardType and extra are not forwarded anywhere.
     */
    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extra) {
        Log.d("TAds", "csj reward onRewardArrived");
    }
}
