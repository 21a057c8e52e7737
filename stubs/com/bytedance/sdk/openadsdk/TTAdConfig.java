// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig (not served by Maven Central).
package com.bytedance.sdk.openadsdk;

/** Init settings; with no real SDK behind them they have no effect. */
public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
