/*
 * Eight RewardListener hooks, each taking a nullable listener and a provider name. None calls the
 * listener, so a call has no effect.
 */
package app.ads.listener

import com.base.listener.RewardListener

object RewardListenerDefaults {
    fun onAdLoaded(listener: RewardListener?, providerType: String) {}
    fun onAdShow(listener: RewardListener?, providerType: String) {}
    fun onAdClicked(listener: RewardListener?, providerType: String) {}
    fun onAdVideoComplete(listener: RewardListener?, providerType: String) {}
    fun onAdClose(listener: RewardListener?, providerType: String) {}
    fun onAdVideoCached(listener: RewardListener?, providerType: String) {}
    fun onAdExpose(listener: RewardListener?, providerType: String) {}
    /**
     * The body is empty like the rest, so nothing is reported to the listener here.
     */
    fun onAdRewardVerify(listener: RewardListener?, providerType: String) {}
}
