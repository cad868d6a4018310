// Stand-in for the Baidu Mobads SDK: the express interstitial ad (called members only).
package com.baidu.mobads.sdk.api;

public class ExpressInterstitialAd {
    private final ExpressInterstitialListener listener;

    public ExpressInterstitialAd(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public String getECPMLevel() {
        return null;
    }

    public void show() {
        listener.onADExposed();
    }

    public void destroy() {
    }
}
