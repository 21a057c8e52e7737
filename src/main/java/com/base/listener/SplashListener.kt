package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.SplashListenerDefaults).
 */
interface SplashListener {
    /**
     * Empty defaults: an implementer overrides only the splash events it needs.
     */
    fun onAdLoaded(providerType: String) {}

    fun onAdExposure(providerType: String) {}

    fun onAdDismissed(providerType: String) {}

    fun onAdClicked(providerType: String) {}
}
