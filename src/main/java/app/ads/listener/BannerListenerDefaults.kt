/*
 * Groups four BannerListener hooks with empty bodies, so any call does nothing, whether the
 * listener is null or not.
 */
package app.ads.listener

import com.base.listener.BannerListener

object BannerListenerDefaults {
    fun onAdLoaded(listener: BannerListener?, providerType: String) {}

    fun onAdClicked(listener: BannerListener?, providerType: String) {}

    fun onAdClose(listener: BannerListener?, providerType: String) {}

    fun onAdExpose(listener: BannerListener?, providerType: String) {}
}
