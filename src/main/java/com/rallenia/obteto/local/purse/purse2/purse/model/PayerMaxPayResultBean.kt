/*
 * Holds a recharge result that Gson parses, with each JSON key bound to a mutable property through
 * @SerializedName.
 */
package com.rallenia.obteto.local.purse.purse2.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PayerMaxPayResultBean {
    /**
     * Keys missing from the JSON leave these defaults in place: empty strings, or zero for price
     * and rechargeCoinNum.
     */
    @SerializedName("rechargeSpecies")
    var rechargeSpecies: String = ""

    @SerializedName("currencyMark")
    var currencyMark: String = ""

    @SerializedName("productId")
    var productId: String = ""

    @SerializedName("mealId")
    var mealId: String = ""

    @SerializedName("orderNo")
    var orderNo: String = ""

    @SerializedName("payType")
    var payType: String = ""

    @SerializedName("price")
    var price: Long = 0

    @SerializedName("rechargeStatus")
    var rechargeStatus: String = ""

    @SerializedName("rechargeCoinNum")
    var rechargeCoinNum: Int = 0
}
