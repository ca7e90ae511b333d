package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.purse.model.OrderStatusBean
import unnamed.ApiCallback
import unnamed.ToastUtils

class OrderStateCallback(
    private val onVipPurchased: (Int, Int) -> Unit,
    private val onOrderPending: (String) -> Unit,
    private val client: GooglePayClient
) : ApiCallback<OrderStatusBean>() {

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
            loadingDialogOf(client)?.dismiss()
            // The dialog is cleared after it is dismissed, so later lookups find no dialog.
            setLoadingDialogOf(client, null)
        }
        ToastUtils.show(sn)
    }
}
