/*
 * Retries a purchase after a network failure. It reports the generic network-error text with an
 * empty code, then opens a new billing connection. That connection's callback reruns the history
 * query and the purchase decision with the same parameters.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import com.ralvifen.local.purse.R
import unnamed.ResourceUtil

/**
 * ネットワークエラーを `error` に通知したうえで、[GooglePayClient.startBillingConnection] により
 * 課金サービスへ接続し、[RechargeBillingCallback] で購入処理をやり直す。
 */
class RechargeRetry(
    private val error: (message: String, code: String) -> Unit,
    private val client: GooglePayClient,
    private val isSubs: Boolean,
    private val isUpgrade: Boolean,
    private val productId: String,
    private val success: (String) -> Unit,
    private val coinId: String,
    private val orderPrice: Long,
    private val payChannel: PayChannel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // The failure is reported before reconnecting, so listeners see it even if the retry later
        // succeeds.
        error.invoke(ResourceUtil.getString(R.string.settings_setting_default_toast_networkerror), "")
        client.startBillingConnection(
            RechargeBillingCallback(
                client, isSubs, isUpgrade, error, productId, success,
                coinId, orderPrice, payChannel, activity))
    }
}
