/*
 * Holds one gift order's details: sender, receiver, times, status, message and the gifted items,
 * each read from the key in its SerializedName.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PresentDetailsBean {
    @SerializedName("order_id")
    var orderId: String = ""   //礼物订单号

    @SerializedName("sender")
    var sender: String = ""    //送出人

    @SerializedName("receiver")
    var receiver: String = ""  //接收人

    @SerializedName("present_time")
    var presentTime: Long = 0    //赠送时间

    @SerializedName("handle_time")
    var handleTime: Long = 0   //接收时间/退回时间

    /**
     * Read from receive_end_time; like the other time fields it stays 0 when the key is absent.
     */
    @SerializedName("receive_end_time")
    var receiveEndTime: Long = 0

    @SerializedName("order_status")
    var orderStatus: Int = 0

    @SerializedName("present_word")
    var presentWord: String = ""

    @SerializedName("sku_list")
    var skuInfoList: List<SkuInfoBean>? = null
}
