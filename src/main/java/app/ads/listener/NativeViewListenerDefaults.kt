/*
 * Two NativeViewListener hooks with empty bodies, so neither touches the listener, which may be
 * null.
 */
package app.ads.listener

import com.base.listener.NativeViewListener

object NativeViewListenerDefaults {
    fun onAdExposed(listener: NativeViewListener?, providerType: String) {}
    fun onAdClicked(listener: NativeViewListener?, providerType: String) {}
}
