/*
 * Payment result mapped from JSON: order status and id, plus VIP type and subscription type.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 订单支付结果
 */
@Keep
class OrderStatusBean {

    /**
     * 订单状态
     */
    @SerializedName("order_status")
    var orderStatus: Int = 0

    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("vip_type")
    var vipType: Int = 0

    /**
     * Defaults to 1 rather than 0 when the key is missing.
     */
    @SerializedName("vip_subscribe_type")
    var vipSubscribeType: Int = 1
}
