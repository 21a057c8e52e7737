/*
 * Six FullVideoListener hooks, each taking a nullable listener and a provider name. No body
 * forwards anything, so a call has no effect whether the listener is null or not.
 */
package app.ads.listener

import com.base.listener.FullVideoListener

object FullVideoListenerDefaults {
    fun onAdLoaded(listener: FullVideoListener?, providerType: String) {}
    fun onAdShow(listener: FullVideoListener?, providerType: String) {}
    fun onAdClicked(listener: FullVideoListener?, providerType: String) {}
    fun onAdVideoComplete(listener: FullVideoListener?, providerType: String) {}
    fun onAdClose(listener: FullVideoListener?, providerType: String) {}
    fun onAdVideoCached(listener: FullVideoListener?, providerType: String) {}
}
