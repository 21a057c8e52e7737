package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.NativeListenerDefaults).
 */
interface NativeListener {
    /**
     * The only callback, with an empty default; adList holds untyped ad objects.
     */
    fun onAdLoaded(providerType: String, adList: MutableList<Any>) {}
}
