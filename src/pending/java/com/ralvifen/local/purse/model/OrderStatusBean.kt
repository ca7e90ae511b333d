/*
 * Holds an order's status and id plus its VIP fields; vipSubscribeType starts at 1 and the others
 * at 0 or empty.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OrderStatusBean {
    @SerializedName("order_status")
    var orderStatus: Int = 0

    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("vip_subscribe_type")
    var vipSubscribeType: Int = 1

    @SerializedName("vip_type")
    var vipType: Int = 0  //vip类型
}
