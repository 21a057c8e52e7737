/*
 * Four SplashListener hooks with empty bodies, so each ignores the listener, null or not, and the
 * provider name.
 */
package app.ads.listener

import com.base.listener.SplashListener

object SplashListenerDefaults {
    fun onAdLoaded(listener: SplashListener?, providerType: String) {}

    fun onAdExposure(listener: SplashListener?, providerType: String) {}

    fun onAdDismissed(listener: SplashListener?, providerType: String) {}

    fun onAdClicked(listener: SplashListener?, providerType: String) {}
}
