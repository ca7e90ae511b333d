/*
 * Holds one landmark record that Gson parses from JSON. Each `@SerializedName` key is mapped onto
 * a mutable property, and the keys mix snake_case and camelCase forms. `Member` and `Seat` items
 * come in as nested lists.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. Callers must null-check coordinates, times and counts before using them.
 * `members` and `seatList` can also hold null entries, because their element types are nullable.
 */
@Keep
class Landmark (
    @SerializedName("badge_url")
    var badgeUrl: String? = null,

    @SerializedName("brief")
    var brief: String? = null,

    @SerializedName("chatLetsBonId")
    var chatLetsBonId: String? = null,

    @SerializedName("chatName")
    var chatName: String? = null,

    @SerializedName("currentUserStatus")
    var currentUserStatus: Int? = null,

    @SerializedName("finishTime")
    var finishTime: Long? = null,

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    @SerializedName("landmark_id")
    var landmarkId: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("letsbonStatus")
    var letsBonStatus: Int? = null,

    @SerializedName("locationScreenshotUrl")
    var locationScreenshotUrl: String? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("memberNum")
    var memberNum: Int? = null,

    @SerializedName("members")
    var members: List<Member?>? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("name_key")
    var nameKey: String? = null,

    @SerializedName("seat_list")
    var seatList : List<Seat?>? = null,

    @SerializedName("sponsorNickname")
    var sponsorNickname: String? = null,

    @SerializedName("sponsorUserid")
    var sponsorUserid: String? = null,

    @SerializedName("startTime")
    var startTime: Long? = null,

    @SerializedName("type")
    var type : String? = null
)
