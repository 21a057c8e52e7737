/*
 * Native express ad events keyed by provider name: first a loaded list of untyped ads, then click,
 * close, show and render outcomes for a single ad, which may be null.
 */
package com.base.listener

/**
 * Ad callbacks with empty default bodies (see app.ads.listener.NativeExpressListenerDefaults).
 */
interface NativeExpressListener {
    fun onAdLoaded(providerType: String, adList: MutableList<Any>) {}

    fun onAdClicked(providerType: String, ad: Any?) {}

    fun onAdClosed(providerType: String, ad: Any?) {}

    fun onAdShow(providerType: String, ad: Any?) {}

    fun onAdRenderSuccess(providerType: String, ad: Any?) {}

    fun onAdRenderFail(providerType: String, ad: Any?) {}
}
