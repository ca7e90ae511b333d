/*
 * Forwards recharge requests to a PayClient delegate chosen by pay channel, through one shared
 * instance created on the first getInstance call. recharge sets a companion flag, switches the
 * channel and then delegates, clearing the flag in both delegate callbacks. A call made while the
 * flag is set returns at once and invokes neither callback.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity
import unnamed.PayClient

class RechargeManager private constructor(): PayClient {
    companion object {
        private var rechargeInProgress: Boolean = false
        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance still build only one
         * instance.
         */
        private val instanceLazy: Lazy<RechargeManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy RechargeManager()
        }

        fun getInstance(): RechargeManager {
            return instanceLazy.value
        }
    }

    private var payClient: PayClient = GooglePayClient()
    var payChannel: PayChannel = PayChannel.GOOGLE_IN_PAY
        private set

    /**
     * 调起充值
     * @param coinId 充值项的ID
     * @param price: 充值项的价格
     * @param success(orderID): 充值成功的回调，返回充值项的订单ID
     * @param error(errorMsg, orderNo): 充值失败的回调，返回充值失败的原因和订单号
     */

    override fun recharge(
        activity: Activity,
        payChannel: PayChannel,
        coinId: String,
        price: Long,
        productId: String,
        isSubscription: Boolean,
        success: (String) -> Unit,
        error: (String, String) -> Unit
    ) {
        // The flag is cleared only inside the delegate's callbacks, so if the delegate never calls
        // back, every later recharge is ignored.
        if (rechargeInProgress) return
        rechargeInProgress = true
        // 切换充值通道
        switchPayChannel(payChannel)
        payClient.recharge(activity, payChannel, coinId, price, productId, isSubscription, {
            rechargeInProgress = false
            success(it)
        }, { errorMsg, orderNo ->
            rechargeInProgress = false
            error(errorMsg, orderNo)
        })
    }

    override fun changePayChannel(payChannel: PayChannel) {
        switchPayChannel(payChannel)
        // The local channel and client are updated before the delegate is told, so a new client
        // receives the change.
        payClient.changePayChannel(payChannel)
    }

    fun switchPayChannel(payChannel: PayChannel) {
        if (payChannel == this.payChannel) return
        this.payChannel = payChannel
        when (payChannel) {
            PayChannel.GOOGLE_IN_PAY, PayChannel.GOOGLE_SUB_PAY -> {
                // Switching from GOOGLE_IN_PAY to GOOGLE_SUB_PAY reuses the existing
                // GooglePayClient because its type already matches; other channels change
                // payChannel but keep the current client.
                if (payClient !is GooglePayClient) payClient = GooglePayClient()
            }
            else -> {}
        }
    }
}
