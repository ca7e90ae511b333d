/*
 * Holds a nullable list of plog entries, mapped by Gson from the JSON field plog_info.
 */
package com.rallenia.obteto.local.service.friend.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import service.friend.bean.PlogInfoDTO

@Keep
class PLogListBean {
    @SerializedName("plog_info")
    var plogInfo: List<PlogInfoDTO>? = null


}
