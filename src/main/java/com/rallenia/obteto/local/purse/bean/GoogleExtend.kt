/*
 * Gson-mapped holder for the order number and payment id nested under a payment order's
 * googleExtend key.
 */
package com.rallenia.obteto.local.purse.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GoogleExtend {
    @SerializedName("order_no")
    var orderNo: String? = null

    @SerializedName("payment_id")
    var paymentId: String? = null
}
