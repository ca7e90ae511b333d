/*
 * Runs when the billing connection attempt reports back. It queries purchases of the requested
 * kind, sends the results to RechargePurchaseCallback and sends lookup failures to
 * RechargeErrorCallback. Every constructor value is forwarded unchanged.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity

/**
 * 課金サービスへの接続後に [GooglePayClient.queryPurchases] で購入履歴を照会し、
 * 結果を [RechargePurchaseCallback] に渡す。エラー時の処理として [RechargeErrorCallback] を渡す。
 */
class RechargeBillingCallback(
    private val client: GooglePayClient,
    private val isSubs: Boolean,
    private val isUpgrade: Boolean,
    private val error: (message: String, code: String) -> Unit,
    private val productId: String,
    private val success: (String) -> Unit,
    private val coinId: String,
    private val orderPrice: Long,
    private val payChannel: PayChannel,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        // Both callbacks get the same error function, so a failed query and a rejected purchase
        // report through one channel.
        client.queryPurchases(
            isSubs,
            RechargePurchaseCallback(
                isSubs,isUpgrade,error,productId,success,client,coinId,orderPrice,payChannel,activity),
            RechargeErrorCallback(error)
        )
    }
}
