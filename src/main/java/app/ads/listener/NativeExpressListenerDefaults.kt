/*
 * Six NativeExpressListener hooks with empty bodies. One takes the loaded list and the rest take a
 * single ad that may be null. None reads its arguments, so each call does nothing.
 */
package app.ads.listener

import com.base.listener.NativeExpressListener

object NativeExpressListenerDefaults {
    fun onAdLoaded(listener: NativeExpressListener?, providerType: String, adList: MutableList<Any>) {}
    fun onAdClicked(listener: NativeExpressListener?, providerType: String, ad: Any?) {}
    fun onAdClosed(listener: NativeExpressListener?, providerType: String, ad: Any?) {}
    fun onAdShow(listener: NativeExpressListener?, providerType: String, ad: Any?) {}
    fun onAdRenderSuccess(listener: NativeExpressListener?, providerType: String, ad: Any?) {}
    fun onAdRenderFail(listener: NativeExpressListener?, providerType: String, ad: Any?) {}
}
