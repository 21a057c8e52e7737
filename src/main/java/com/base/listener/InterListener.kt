package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.InterListenerDefaults).
 */
interface InterListener {
    /**
     * Empty defaults: an implementer overrides only the interstitial events it needs.
     */
    fun onAdLoaded(providerType: String) {}

    fun onAdClicked(providerType: String) {}

    fun onAdClose(providerType: String) {}

    fun onAdExpose(providerType: String) {}
}
