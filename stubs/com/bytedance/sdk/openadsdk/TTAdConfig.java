// Stand-in for the CSJ/Pangle ad SDK (openadsdk): the init config and its builder (called members only).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public String appId;
    public boolean useMediation;
    public TTCustomController customController;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        /**
         * This stub drops the title-bar theme, notify, download-network and multi-process
         * settings, which the SDK's TTAdConfig keeps.
         */
        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
