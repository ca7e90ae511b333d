/*
 * Gson-mapped list response: the lets_bons array becomes letsBonList, one summary entry per
 * element, with every value nullable.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class LetsBonListBean {
    /**
     * lets_bons
     */
    @SerializedName("lets_bons")
    var letsBonList: List<LetsBonListDTO?>? = null

    /**
     * Summary row with fewer fields than LetsBonDetailBean, plus a member count instead of the
     * member list.
     */
    class LetsBonListDTO {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("brief")
        var brief:String? = null

        @SerializedName("location_screenshot_url")
        var locationScreenshotUrl:String? = null

        @SerializedName("chat_lets_bon_id")
        var chatLetsBonId:String? = null

        @SerializedName("start_time")
        var startTime:Long? = null

        @SerializedName("finish_time")
        var finishTime:Long? = null

        /**
         * The key here is lets_bon_status, while LetsBonDetailBean reads letsbon_status.
         */
        @SerializedName("lets_bon_status")
        var letsBonStatus:Int? = null

        @SerializedName("member_num")
        var memberNum:Int? = null
    }
}
