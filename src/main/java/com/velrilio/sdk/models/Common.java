/*
 * Serializable cross-platform settings, filled by fastjson from common_config or through the
 * Builder, which returns the very instance it mutates.
 */
package com.velrilio.sdk.models;

import java.io.Serializable;
import java.util.List;

/**
 * Settings shared by every platform. Times are in seconds; 0 means "use the built-in value".
 */
public class Common implements Serializable {
    public CommonEndpointsConfig endpoints;
    public int configRefresh;
    /**
     * A boxed Boolean, so it stays null when unset, unlike the primitive flags, which default to
     * false.
     */
    public Boolean disable_up_location;
    public boolean is_gdpr_region;
    public boolean enable_debug_level;
    public int max_send_log_records;
    public boolean log_enc;
    public int tracking_expiration_time;
    public int tracking_retry_interval;
    public int send_log_interval;
    public List<Integer> dclog_blacklist;
    public int ready_expire_timestamp;
    /**
     * Also boxed: null means unset, which is different from an explicit 0.
     */
    public Integer load_interval;

    /**
     * Only five fields have setters, and the rest keep 0, false or null unless parsing fills them.
     */
    public static final class Builder {
        private final Common common = new Common();

        public Builder endpoints(CommonEndpointsConfig endpoints) {
            common.endpoints = endpoints;
            return this;
        }

        public Builder configRefresh(int configRefresh) {
            common.configRefresh = configRefresh;
            return this;
        }

        public Builder disable_up_location(boolean disable) {
            // The primitive argument is autoboxed, so a Builder-made Common never holds null here.
            common.disable_up_location = disable;
            return this;
        }

        public Builder is_gdpr_region(boolean gdpr) {
            common.is_gdpr_region = gdpr;
            return this;
        }

        public Builder enable_debug_level(boolean debug) {
            common.enable_debug_level = debug;
            return this;
        }

        public Common build() {
            return common;
        }
    }
}
