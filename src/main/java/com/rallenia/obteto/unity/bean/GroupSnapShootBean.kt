/*
 * Gson maps the JSON key multiple_avatar onto multipleAvatar, which starts as an empty string.
 */
package com.rallenia.obteto.unity.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GroupSnapShootBean {
    @SerializedName("multiple_avatar")
    var multipleAvatar = ""
}
