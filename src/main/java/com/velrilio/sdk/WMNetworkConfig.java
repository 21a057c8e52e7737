package com.velrilio.sdk;

/**
 * Network settings of the SDK: the ad networks to initialise.
 */
public class WMNetworkConfig {

    public static class WMAdnInit {
        /**
         * Fixed at construction; there is no setter.
         */
        private final int adnId;

        public WMAdnInit(int adnId) {
            this.adnId = adnId;
        }

        public int getAdnId() {
            return adnId;
        }
    }
}
