/*
 * Gson-mapped pay result holding the previous page and a success flag, defaulting to empty and
 * false.
 */
package com.ralvifen.local.purse.purse2.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PayerMaxPayResultBean {

    @SerializedName("previousPage")
    var previousPage: String = ""

    @SerializedName("paySuccess")
    var paySuccess: Boolean = false

}
