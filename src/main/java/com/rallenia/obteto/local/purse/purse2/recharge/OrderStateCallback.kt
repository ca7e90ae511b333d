package com.rallenia.obteto.local.purse.purse2.recharge

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.purse.model.OrderStatusBean
import com.rallenia.obteto.news.util.ToastUtils

// B's class at A's path (A's GooglePayClient polls the order state with it): its callback base, toast and the
// client's loading dialog point at A's types.
class OrderStateCallback(
    private val onVipPurchased: (Int, Int) -> Unit,
    private val onOrderPending: (String) -> Unit,
    private val client: GooglePayClient
) : BaseObserver<OrderStatusBean>() {

    /**
     * 获取订单状态成功
     */
    override fun onSuccess(data: OrderStatusBean) {
        // 订单支付成功
        if (data.orderStatus == 2) {
            // Status 2 means paid. Any other status, including unknown ones, is treated as still
            // pending.
            onVipPurchased(data.vipType, data.vipSubscribeType)
        } else {
            onOrderPending(data.orderId)
        }
    }

    override fun onFailure(code: Int, desc: String?, sn: String?) {
        super.onFailure(code, desc, sn)
        runOnUiThread {
            client.loadingDialog?.dismiss()
            // The dialog is cleared after it is dismissed, so later lookups find no dialog.
            client.loadingDialog = null
        }
        ToastUtils.show(sn)
    }
}
