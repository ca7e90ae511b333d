/*
 * Turns an order-status reply into a callback: success with the VIP type and subscription type, or
 * failure with the order id. A failed request instead closes the client's loading dialog and shows
 * a toast.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.purse.model.OrderStatusBean
import com.rallenia.obteto.news.util.ToastUtils

class GetOrderStateObserver(
    private val success: (Int, Int) -> Unit,
    private val failure: (String) -> Unit,
    private val client: GooglePayClient
) : BaseObserver<OrderStatusBean>() {

    override fun onSuccess(result: OrderStatusBean) {
        // Only status 2 counts as success; every other value goes to failure.
        if (result.orderStatus == 2) {
            success(result.vipType, result.vipSubscribeType)
        } else {
            failure(result.orderId)
        }
    }

    override fun onFailure(code: Int, reason: String?, msg: String?) {
        super.onFailure(code, reason, msg)
        runOnUiThread {
            client.loadingDialog?.dismiss()
            client.loadingDialog = null
        }
        ToastUtils.show(msg)
    }
}
