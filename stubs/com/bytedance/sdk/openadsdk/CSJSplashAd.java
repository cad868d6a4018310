// Stand-in for the CSJ/Pangle ad SDK (openadsdk): a loaded splash ad. showSplashView puts its view into the
// container and tells the listener onSplashAdShow at once; a click on the view tells
// onSplashAdClick; it closes (onSplashAdClose, type 1 = skipped or timed out) on the main
// looper's next turn.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final String codeId;
    private SplashAdListener listener;

    CSJSplashAd(String codeId) {
        this.codeId = codeId;
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager(codeId);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setContentDescription("CSJ splash ad " + codeId);
        view.setOnClickListener(v -> listener.onSplashAdClick(this));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            container.removeView(view);
            listener.onSplashAdClose(this, 1);
        });
    }
}
