/*
 * Gson-mapped holder for the redirect URL and trade token nested under a payment order's
 * payerMaxExtend key.
 */
package com.rallenia.obteto.local.purse.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PayerMaxExtend {
    @SerializedName("redirect_url")
    var redirectUrl: String? = null

    @SerializedName("trade_token")
    var tradeToken: String? = null
}
