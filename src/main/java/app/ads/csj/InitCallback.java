/*
 * Forwards the outcome of the SDK's start to the two callbacks given to CsjAdProvider.init,
 * calling onDone before resultCallback in both outcomes. A failure passes the SDK's code and
 * message through unchanged. A success reports code 0 with a null message.
 */
package app.ads.csj;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import adtypes.AdNetwork;
import adtypes.AdStatus;

public final class InitCallback implements TTAdSdk.Callback {
    public final adchannel.ChannelInitDone onDone;
    public final launcher.AdLoadResultCallback resultCallback;

    public InitCallback(adchannel.ChannelInitDone onDone, launcher.AdLoadResultCallback resultCallback) {
        this.onDone = onDone;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void fail(int code, String msg) {
        Log.d("TAds", "csj sdk init failed： " + code + " " + msg);
        onDone.invoke();
        resultCallback.invoke(AdNetwork.CSJ, AdStatus.FAILURE, code, msg);
    }

    @Override
    public final void success() {
        Log.d("TAds", "csj sdk init success");
        onDone.invoke();
        resultCallback.invoke(AdNetwork.CSJ, AdStatus.SUCCESS, 0, null);
    }
}
