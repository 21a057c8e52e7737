/*
 * Serializable holder of the log, strategy and bidding URLs, kept in Common.endpoints and filled
 * by fastjson or the Builder.
 */
package com.velrilio.sdk.models;

import java.io.Serializable;

/**
 * Endpoints of the log, strategy and bidding services.
 */
public class CommonEndpointsConfig implements Serializable {
    public String log;
    public String strategy;
    public String bidding_url;

    public static final class Builder {
        /**
         * build returns this same instance, so later setter calls change an object that has
         * already been built.
         */
        private final CommonEndpointsConfig endpoints = new CommonEndpointsConfig();

        public Builder log(String log) {
            endpoints.log = log;
            return this;
        }

        public Builder strategy(String strategy) {
            endpoints.strategy = strategy;
            return this;
        }

        public Builder bidding_url(String biddingUrl) {
            endpoints.bidding_url = biddingUrl;
            return this;
        }

        public CommonEndpointsConfig build() {
            return endpoints;
        }
    }
}
