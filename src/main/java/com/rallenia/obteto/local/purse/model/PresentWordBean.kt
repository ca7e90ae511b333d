/*
 * Gift messages mapped from JSON, one entry per gift with its time, sender id and nickname,
 * message text and count.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class PresentWordBean {

    @SerializedName("present_info_list")
    var presentInfoList: ArrayList<PresentWordInfo>? = null


    class PresentWordInfo{

        @SerializedName("present_time")
        var presentTime: Long = 0

        @SerializedName("from_userid")
        var fromUserId: String = ""


        @SerializedName("from_nickname")
        var fromNickname: String = ""

        @SerializedName("present_word")
        var presentWord: String = ""

        /**
         * Count defaults to 1, not 0, when cnt is missing from the JSON.
         */
        @SerializedName("cnt")
        var cnt: Int = 1
    }
}
