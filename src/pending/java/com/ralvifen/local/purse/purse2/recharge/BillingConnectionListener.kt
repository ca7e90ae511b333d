/*
 * Reports true to onResult from a(); b() schedules a retry on the UI thread one second later, but
 * only while the client's retry count is below 10.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.thread.ThreadUtils
import unnamed.l30
import unnamed.n30

class BillingConnectionListener(
    private val onResult: (Boolean) -> Unit,
    private val client: GooglePayClient
) : l30 {

    /**
     * 设置连接成功
     */
    override fun a(
        billingResult: n30
    ) {
        onResult(true)
    }

    /**
     * 设置和GP连接断开
     */
    override fun b() {
        // 重新连接，最多重试 10 次
        if (retryCountOf(client) < 10) {
            // `this` inside the lambda is still this listener, so the same instance is passed
            // back; at count 9 one more retry is posted and the count becomes 10, so later b()
            // calls post nothing.
            ThreadUtils.postOnUiThreadDelayed({ retryAfterDelay(client, this) }, 1000L)
        }
    }

    private fun retryAfterDelay(client: GooglePayClient, listener: BillingConnectionListener) {
        billingClientOf(client).g(listener)
        setRetryCountOf(client, retryCountOf(client) + 1)
    }
}
