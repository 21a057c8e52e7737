package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.NativeViewListenerDefaults).
 */
interface NativeViewListener {
    /**
     * Empty defaults: override only exposure or click, as needed.
     */
    fun onAdExposed(providerType: String) {}

    fun onAdClicked(providerType: String) {}
}
