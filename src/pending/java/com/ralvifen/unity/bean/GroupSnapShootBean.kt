/*
 * Maps the JSON key multiple_avatar, through Gson, onto one string defaulting to empty.
 */
package com.ralvifen.unity.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GroupSnapShootBean {
    //拍照合影地址
    @SerializedName("multiple_avatar")
    var multipleAvatar: String = ""

}
