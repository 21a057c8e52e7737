/*
 * Four InterListener hooks with empty bodies, so calling any of them leaves the listener untouched
 * and has no effect.
 */
package app.ads.listener

import com.base.listener.InterListener

object InterListenerDefaults {
    fun onAdLoaded(listener: InterListener?, providerType: String) {}
    fun onAdClicked(listener: InterListener?, providerType: String) {}
    fun onAdClose(listener: InterListener?, providerType: String) {}
    fun onAdExpose(listener: InterListener?, providerType: String) {}
}
