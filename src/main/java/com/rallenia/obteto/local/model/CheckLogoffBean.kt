/*
 * Gson fills this from a logoff check response; absent keys keep the false defaults and the
 * initial userId.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CheckLogoffBean {
    @SerializedName("has_balance")
    var hasBalance = false//是否有余额

    @SerializedName("has_paid_assets")
    var hasPaidAssets = false//是否有付费资产

    @SerializedName("userid")
    var userId = ""//用户Id
}
