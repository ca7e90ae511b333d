/*
 * Gson mapping for one friend search result: a navigation action with its user id parameter,
 * author details, card type, common friend count, images with sizes and a relation code. Every
 * field is nullable and stays null when the JSON lacks its key.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class SearchFriendModel {
    @SerializedName("action")
    var action: ActionDTO? = null
    @SerializedName("author_info")
    var authorInfo: AuthorInfoDTO? = null
    @SerializedName("card_type")
    var cardType: Int? = null
    @SerializedName("common_friends")
    var commonFriends: Int? = null
    @SerializedName("img_urls")
    var imgUrls: List<ImgUrlsDTO>? = null

    @SerializedName("relation")
    var relation: Int? = null

    /**
     * Action block whose parameters carry only a user id.
     */
    class ActionDTO {
        @SerializedName("action")
        var action: String? = null
        @SerializedName("options")
        var options: Boolean? = null
        @SerializedName("parameters")
        var parameters: ParametersDTO? = null
        @SerializedName("path")
        var path: String? = null

        class ParametersDTO {
            @SerializedName("userid")
            var userid: String? = null
        }
    }

    class AuthorInfoDTO {
        @SerializedName("nickname")
        var nickname: String? = null
        @SerializedName("profile")
        var profile: String? = null
        @SerializedName("rec_reason")
        var recReason: String? = null
        @SerializedName("userid")
        var userid: String? = null
    }

    /**
     * Image entry pairing a URL with its width and height.
     */
    class ImgUrlsDTO {
        @SerializedName("img_height")
        var imgHeight: Int? = null
        @SerializedName("img_url")
        var imgUrl: String? = null
        @SerializedName("img_width")
        var imgWidth: Int? = null
    }
}
