/*
 * Gson maps the order_no and payment_id keys onto two read-only nullable strings, which stay null
 * when a key is absent.
 */
package com.ralvifen.local.purse.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GoogleExtend {
    @SerializedName("order_no")
    val orderNo: String? = null

    @SerializedName("payment_id")
    val paymentId: String? = null

}
