/*
 * Describes one friend-search result card as Gson reads it: top-level counts and type codes, an
 * ActionDTO with path and parameters, image sizes with URLs, and author details. Every field is a
 * mutable var that starts as null or zero, so a JSON key that is missing leaves that starting
 * value. AuthorInfoDTO adds three checks on the author: two compare raw codes, and one asks
 * friendRelationManager about the userid.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

import service.UserOnlineStatus
import service.friend.friendRelationManager

class SearchFriendModel {
    @SerializedName("common_friends")
    var commonFriends: Int? = null
    @SerializedName("action")
    var action: ActionDTO? = null
    @SerializedName("relation")
    var relation: Int? = null
    @SerializedName("img_urls")
    var imgUrls: List<ImgUrlsDTO>? = null
    @SerializedName("card_type")
    var cardType: Int? = null
    @SerializedName("author_info")
    var authorInfo: AuthorInfoDTO? = null

    class ActionDTO {
        @SerializedName("action")
        var action: String? = null
        @SerializedName("path")
        var path: String? = null
        @SerializedName("options")
        var options: Boolean? = null
        @SerializedName("parameters")
        var parameters: ParametersDTO? = null

        class ParametersDTO {
            @SerializedName("userid")
            var userid: String? = null
        }
    }

    class ImgUrlsDTO {
        @SerializedName("img_height")
        var imgHeight: Int? = null
        @SerializedName("img_width")
        var imgWidth: Int? = null
        @SerializedName("img_url")
        var imgUrl: String? = null
    }

    class AuthorInfoDTO {
        @SerializedName("user_type")
        var userType: Int = 0
        @SerializedName("profile")
        var profile: String? = null
        @SerializedName("rec_reason")
        var recReason: String? = null
        @SerializedName("userid")
        var userid: String? = null
        @SerializedName("online_status")
        var onlineStatus: UserOnlineStatus? = null
        @SerializedName("nickname")
        var nickname: String? = null
        @SerializedName("vip_type")
        var vipType: Int = 0
        @SerializedName("gender")
        var gender: Int = 0

        /**
         * Delegates to friendRelationManager.isBff. A null userid is passed as an empty string
         * rather than skipping the lookup.
         */
        fun isBff(): Boolean {
            return friendRelationManager.isBff(userid?:"")
        }

        /**
         * True only when userType equals 9, so the default of 0 gives false.
         */
        fun isOfficer(): Boolean {
            return userType == 9
        }

        /**
         * True only when vipType equals 1. An absent vip_type, left at 0, reads as false.
         */
        fun isVIP(): Boolean {
            return vipType == 1
        }
    }
}
