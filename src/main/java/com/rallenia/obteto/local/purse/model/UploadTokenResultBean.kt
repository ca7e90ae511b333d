/*
 * Gson result carrying a user id, order number and payment id, each defaulting to an empty string.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UploadTokenResultBean {
    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("order_no")
    var orderNo: String = ""

    @SerializedName("payment_id")
    var paymentId: String = ""

}
