/*
 * One NativeListener hook with an empty body, so the loaded list is neither read nor changed.
 */
package app.ads.listener

import com.base.listener.NativeListener

object NativeListenerDefaults {
    fun onAdLoaded(listener: NativeListener?, providerType: String, adList: MutableList<Any>) {}
}
