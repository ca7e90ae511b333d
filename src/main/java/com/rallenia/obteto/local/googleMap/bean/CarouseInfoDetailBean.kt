/*
 * Gson-mapped user entry whose hashCode depends on userid alone, while equals keeps the default
 * identity comparison.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CarouseInfoDetailBean(
    @SerializedName("userid")
    var userid: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("profile")
    var profile: String = ""
) {
    override fun hashCode(): Int {
        return userid.hashCode()
    }
}
