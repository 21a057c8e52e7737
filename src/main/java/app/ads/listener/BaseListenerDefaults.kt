/*
 * Three BaseListener hooks with empty bodies: each ignores its listener and its message, null or
 * not.
 */
package app.ads.listener

import com.base.listener.BaseListener

object BaseListenerDefaults {
    fun onAdStartRequest(listener: BaseListener?, providerType: String) {}

    fun onAdFailed(listener: BaseListener?, providerType: String, msg: String?) {}

    fun onAdFailedAll(listener: BaseListener?, msg: String?) {}
}
