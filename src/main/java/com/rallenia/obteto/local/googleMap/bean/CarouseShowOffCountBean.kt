/*
 * Gson-mapped count whose getNumber prefers the server string userCountStr. When that string is
 * null or empty, it instead formats num through formatLimit with 999 and "+".
 */
package com.rallenia.obteto.local.googleMap.bean

import android.text.TextUtils

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.formatLimit

@Keep
class CarouseShowOffCountBean(
    @SerializedName("num")
    var num: Int = 0,
    @SerializedName("user_count_str")
    var userCountStr: String = ""
) {
    fun getNumber(): String {
        return if(TextUtils.isEmpty(userCountStr)) num.formatLimit(999, "+") else userCountStr
    }

}
