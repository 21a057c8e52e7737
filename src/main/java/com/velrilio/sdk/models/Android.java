/*
 * Serializable Android switches, filled by fastjson from android_config or through the Builder.
 */
package com.velrilio.sdk.models;

import java.io.Serializable;

/**
 * Android-only settings of the SDK config.
 */
public class Android implements Serializable {
    public boolean disable_boot_mark;
    public boolean oaid_api_is_disable;
    public boolean enable_permission;
    public boolean enable_report_crash;
    /**
     * The Builder has no setter for this int, so only parsing or direct assignment changes it from
     * 0.
     */
    public int disable_up_oaid;

    public static final class Builder {
        /**
         * build returns this same instance, not a copy, so setter calls after build still change
         * the built object.
         */
        private final Android android = new Android();

        public Builder disable_boot_mark(boolean disable) {
            android.disable_boot_mark = disable;
            return this;
        }

        public Builder oaid_api_is_disable(boolean disable) {
            android.oaid_api_is_disable = disable;
            return this;
        }

        public Builder enable_permission(boolean enable) {
            android.enable_permission = enable;
            return this;
        }

        public Builder enable_report_crash(boolean enable) {
            android.enable_report_crash = enable;
            return this;
        }

        public Android build() {
            return android;
        }
    }
}
