// Stand-in for the Tencent GDT (优量汇) ad SDK: init and start (called members only). start answers
// at once; a test sets failMessage to make it fail.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static String failMessage;
    public static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (failMessage != null) {
            listener.onStartFailed(new IllegalStateException(failMessage));
        } else {
            listener.onStartSuccess();
        }
    }
}
