/*
 * Gson model of a list of present records, each with the sender's id and nickname, the present
 * word, a time and a count.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PresentWordBean {
    @SerializedName("present_info_list")
    var presentInfoList: ArrayList<PresentWordInfo>? = null
    class PresentWordInfo {
        @SerializedName("present_time")
        var presentTime: Long = 0L
        @SerializedName("from_userid")
        var fromUserId  = ""
        @SerializedName("from_nickname")
        var fromNickname  = ""
        @SerializedName("present_word")
        var presentWord  = ""
        /**
         * Stays 1 when the key is missing from the JSON.
         */
        @SerializedName("cnt")
        var cnt = 1
    }
}
