/*
 * Holds a user's id, nickname and mount string, read from userid, nickname and sitpart, all
 * defaulting to empty strings.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapShowOffFlag(
    // 用户ID
    @SerializedName("userid") var userid: String = "",
    // 用户昵称
    @SerializedName("nickname") var nickname: String = "",
    // 坐骑string
    @SerializedName("sitpart") var sitpart: String = ""
)
