/*
 * Gson-mapped detail record of one lets-bon, with its text, map screenshot, coordinates, sponsor,
 * start and finish times, status codes and member list. Each field is tied to a snake_case JSON
 * key by SerializedName and starts as null, so any key absent from the response leaves that field
 * null.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

/**
 * letsbonStatus and currentUserStatus hold raw Int codes that are not interpreted here. members is
 * a nullable list whose entries may also be null, so both levels need null checks before use.
 */
class LetsBonDetailBean {
    /**
     * name
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * brief
     */
    @SerializedName("brief")
    var brief: String? = null

    /**
     * location_screenshot_url
     */
    @SerializedName("location_screenshot_url")
    var locationScreenshotUrl: String? = null

    /**
     * lon
     */
    @SerializedName("lon")
    var lon: Double? = null

    /**
     * lat
     */
    @SerializedName("lat")
    var lat: Double? = null

    /**
     * sponsor_userid
     */
    @SerializedName("sponsor_userid")
    var sponsorUserid: String? = null

    /**
     * sponsor_nickname
     */
    @SerializedName("sponsor_nickname")
    var sponsorNickname: String? = null

    /**
     * chat_lets_bon_id
     */
    @SerializedName("chat_lets_bon_id")
    var chatLetsBonId: String? = null

    /**
     * start_time
     */
    @SerializedName("start_time")
    var startTime: Long? = null

    /**
     * finish_time
     */
    @SerializedName("finish_time")
    var finishTime: Long? = null

    /**
     * letsbon_status
     */
    @SerializedName("letsbon_status")
    var letsbonStatus: Int? = null

    /**
     * current_user_status
     */
    @SerializedName("current_user_status")
    var currentUserStatus: Int? = null

    /**
     * members
     */
    @SerializedName("members")
    var members: List<MembersDTO?>? = null

    /**
     * One element of the members array, filled by Gson from each JSON object in it. role and
     * status are raw Int codes that stay null when their keys are missing.
     */
    class MembersDTO {
        /**
         * userid
         */
        @SerializedName("userid")
        var userid: String? = null

        /**
         * nickname
         */
        @SerializedName("nickname")
        var nickname: String? = null

        /**
         * profile
         */
        @SerializedName("profile")
        var profile: String? = null

        /**
         * role
         */
        @SerializedName("role")
        var role: Int? = null

        /**
         * status
         */
        @SerializedName("status")
        var status: Int? = null
    }
}
