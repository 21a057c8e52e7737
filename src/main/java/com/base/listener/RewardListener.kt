/*
 * Rewarded-video events, each tagged only with the provider name: load, cache, show, expose,
 * click, completion, reward verification and close.
 */
package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.RewardListenerDefaults).
 */
interface RewardListener {
    fun onAdLoaded(providerType: String) {}

    fun onAdShow(providerType: String) {}

    fun onAdClicked(providerType: String) {}

    fun onAdVideoComplete(providerType: String) {}

    fun onAdClose(providerType: String) {}

    fun onAdVideoCached(providerType: String) {}

    fun onAdExpose(providerType: String) {}

    fun onAdRewardVerify(providerType: String) {}
}
