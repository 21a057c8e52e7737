/*
 * Holds three AllAdListener hooks with empty bodies, so a call ignores the listener, the provider
 * and the alias.
 */
package app.ads.listener

import com.base.listener.AllAdListener

object AllAdListenerDefaults {
    fun onAdLoaded(listener: AllAdListener?, providerType: String, alias: String) {}

    fun onAdFailed(listener: AllAdListener?, providerType: String, alias: String, msg: String?) {}

    fun onAdStartRequest(listener: AllAdListener?, providerType: String, alias: String) {}
}
