package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.BaseListenerDefaults).
 */
interface BaseListener {
    fun onAdStartRequest(providerType: String) {}

    fun onAdFailed(providerType: String, failedMsg: String?) {}

    /**
     * Takes no providerType, unlike onAdFailed, and failedMsg may be null.
     */
    fun onAdFailedAll(failedMsg: String?) {}
}
