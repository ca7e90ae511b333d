/*
 * Maps a reply with status and message whose extra object describes a meet between two users; the
 * fields ending in Side hold the other user's data.
 */
package com.ralvifen.local.unity.bean

import com.google.gson.annotations.SerializedName

class MeetBean {

    @SerializedName("status")
    var status: String?=null


    @SerializedName("msg")
    var msg: String?=null

    @SerializedName("extra")
    var extra: ExtraBean?=null
    class ExtraBean {

        @SerializedName("user_id")
        var userId: String?=null

        @SerializedName("user_name")
        var userName: String?=null

        @SerializedName("user_profile")
        var userProfile: String?=null

        @SerializedName("user_id_side")
        var userIdSide: String?=null

        @SerializedName("user_name_side")
        var userNameSide: String?=null

        @SerializedName("user_profile_side")
        var userProfileSide: String?=null

        @SerializedName("meet_id")
        var meetId: String?=null

        @SerializedName("meet_icon")
        var meetIcon: String?=null

        @SerializedName("meet_content")
        var content: String?=null

        /**
         * Coordinates arrive as strings, so they must be parsed to numbers before use.
         */
        @SerializedName("lat")
        var lat: String?=null

        @SerializedName("lon")
        var lon: String?=null

        @SerializedName("time")
        var time: Int?=null

        /**
         * A missing key keeps this empty default, because Gson uses ExtraBean's no-argument
         * constructor, but an explicit JSON null still sets the field to null.
         */
        @SerializedName("state_id")
        var stateId: String = ""

        @SerializedName("state_id_side")
        var stateIdSide: String = ""

    }

}
