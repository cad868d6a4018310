// Stand-in for the Baidu Mobads SDK: the init config (called members only). init answers at once;
// a test sets fail to make it fail.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static boolean fail;
    public static String appsid;

    private String id;
    private BDAdInitListener listener;

    public void init() {
        appsid = id;
        if (fail) {
            listener.fail();
        } else {
            listener.success();
        }
    }

    public static final class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appsid) {
            config.id = appsid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            config.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
