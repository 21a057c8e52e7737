package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.AllAdListenerDefaults).
 */
interface AllAdListener {
    fun onAdLoaded(providerType: String, alias: String) {}

    /**
     * failedMsg may be null. The empty defaults let implementers override only what they use.
     */
    fun onAdFailed(providerType: String, alias: String, failedMsg: String?) {}

    fun onAdStartRequest(providerType: String, alias: String) {}
}
