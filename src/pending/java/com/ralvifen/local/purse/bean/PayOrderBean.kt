/*
 * Gson payment reply holding a payment_id string and a nested googleExtend object, both null by
 * default.
 */
package com.ralvifen.local.purse.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayOrderBean(
    @SerializedName("payment_id")
    val paymentId: String? = null,

    @SerializedName("googleExtend")
    val googleExtend: GoogleExtend? = null
)
