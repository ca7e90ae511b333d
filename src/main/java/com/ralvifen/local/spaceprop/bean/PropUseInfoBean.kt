/*
 * Gson maps the use and buy counts of a prop here, each defaulting to zero.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PropUseInfoBean {
    @SerializedName("use_num")
    var useNum = 0

    @SerializedName("buy_num")
    var buyNum = 0
}
