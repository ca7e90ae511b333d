/*
 * Gson-mapped activity entry whose display number prefers the server-sent count string and
 * otherwise formats num through formatLimit.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.text.TextUtils
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.formatLimit

@Keep
class OperationalActivitiesBean(
    @SerializedName("num") val num:Int,
    @SerializedName("alias")val alias:String,
    @SerializedName("user_count_str")var userCountStr:String="",
) {
    fun getNumber(): String {
        // TextUtils.isEmpty is true for both null and "", so a JSON null in userCountStr also
        // falls back to formatting num with a 999 limit and "+" suffix.
        if(TextUtils.isEmpty(userCountStr)){
            return formatLimit(num,999,"+")
        }
        return userCountStr
    }
}
