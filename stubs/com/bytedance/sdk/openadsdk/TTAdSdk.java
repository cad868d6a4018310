// Stand-in for the CSJ/Pangle ad SDK (openadsdk): init and start (called members only). start answers at once;
// a test sets failCode to a non-zero code to make it fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static int failCode = 0;
    public static TTAdConfig config;
    private static boolean ready;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (failCode != 0) {
            callback.fail(failCode, "init failed");
        } else {
            ready = true;
            callback.success();
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
