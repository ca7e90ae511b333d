/*
 * Gson-mapped upload token result carrying user, order and payment ids, each an empty string when
 * its key is absent.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class UploadTokenResultBean {
    @SerializedName("user_id")
    var userId = ""

    @SerializedName("order_no")
    var orderNo = ""

    @SerializedName("payment_id")
    var paymentId = ""
}
