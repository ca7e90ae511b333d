/*
 * Gift order details mapped from JSON: sender, receiver, message, order status, three Long
 * timestamps and the list of gifted SKUs.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PresentDetailsBean {

    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("sender")
    var sender: String = ""

    @SerializedName("receiver")
    var receiver: String = ""

    @SerializedName("handle_time")
    var handleTime: Long = 0


    @SerializedName("present_word")
    var presentWord: String = ""

    @SerializedName("present_time")
    var presentTime: Long = 0


    @SerializedName("receive_end_time")
    var receiveEndTime: Long = 0

    @SerializedName("order_status")
    var orderStatus: Int = 0

    /**
     * Gson reads this list from either sku_list or asset_list, but writes it back only as
     * sku_list.
     */
    @SerializedName(value = "sku_list", alternate = ["asset_list"])
    var skuInfoList: List<SkuInfoBean>? = null



}
