package com.rallenia.obteto.local.purse.purse2.recharge

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.rallenia.obteto.common.thread.ThreadUtils

/**
 *  等待 Google Client 的初始化
 */
class ConnectionListener(
    private val connectionResult: (Boolean) -> Unit,
    private val client: GooglePayClient
) : BillingClientStateListener {

    /**
     * Retries stop once connectCount reaches 10; nothing here resets the count.
     */
    override fun onBillingServiceDisconnected() {
        // 断开后延迟 1 秒重连，最多重试 10 次
        if (client.connectCount < 10) {
            // The retry runs on the UI thread after 1000 ms, and connectCount only rises when it
            // runs.
            ThreadUtils.postOnUiThreadDelayed({
                // Mended: the reconnect called an obfuscated name (l) for startConnection.
                client.billingClient.startConnection(this)
                client.connectCount++
            }, 1000L)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        connectionResult(true)
    }
}
