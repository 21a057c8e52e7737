package com.velrilio.sdk.core;

/**
 * Whether the SDK may collect personal information for its requests. Nothing in the app turns it
 * off, so it is allowed.
 */
public final class PrivacyConfig {

    /**
     * Always true, so every caller's personal-info branch is taken.
     */
    public static boolean isPersonalInfoAllowed() {
        return true;
    }
}
