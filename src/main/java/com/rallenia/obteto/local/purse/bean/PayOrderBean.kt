/*
 * Gson-mapped result of creating a payment order: its ids plus one extension object per channel,
 * each left null when the response omits that key.
 */
package com.rallenia.obteto.local.purse.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayOrderBean(
    @SerializedName("payment_id")
    var paymentId: String? = null,

    /**
     * 唯一订单号
     */
    @SerializedName("order_no")
    var orderNo: String? = null,

    @SerializedName("googleExtend")
    var googleExtend: GoogleExtend? = null,

    @SerializedName("payerMaxExtend")
    var payerMaxExtend: PayerMaxExtend? = null
)
