/*
 * Holds one page of interaction messages as Gson fills it: a last message id and a list of
 * entries, each entry a flat set of nullable fields keyed by JSON names. Every field is a var that
 * starts as null, so any key missing from the JSON leaves its field null and each reader has to
 * check for null.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class InteractMessage {
    /**
     * An Int, while most ids in ListBean are strings.
     */
    @SerializedName("last_msgid")
    var lastMsgid:Int? = null
    @SerializedName("list")
    var list:List<ListBean>? = null

    /**
     * Fields for different kinds of entry share this one class; which of them get set depends only
     * on the JSON that arrives.
     */
    class ListBean {
        @SerializedName("type_event_id")
        var typeEventId:String? = null
        @SerializedName("from_userid")
        var fromUserid:Int? = null
        @SerializedName("user_profile")
        var userProfile:String? = null
        @SerializedName("type_id")
        var typeId:Int? = null
        @SerializedName("docid")
        var docid:String? = null
        @SerializedName("id")
        var id:Int? = null
        @SerializedName("comment_id")
        var commentId:String? = null
        @SerializedName("is_expire")
        var isExpire:Boolean? = null
        @SerializedName("comment")
        var comment:String? = null
        @SerializedName("userid")
        var userid:String? = null
        /**
         * Times are kept as raw strings, and nothing here parses them.
         */
        @SerializedName("create_time")
        var createTime:String? = null
        @SerializedName("update_time")
        var updateTime:String? = null
        @SerializedName("user_name")
        var userName:String? = null

        @SerializedName("is_join")
        var isJoin:Boolean? = null

        @SerializedName("background_type")
        var backgroundType:Int? = null
        @SerializedName("collection_id")
        var collectionId:String? = null
        @SerializedName("together_id")
        var togetherId:String? = null

        @SerializedName("together_text")
        var togetherText:String? = null
        @SerializedName("top_comment_id")
        var topCommentId:String? = null
        /**
         * Stays null when the key is missing, which is not the same as an empty list.
         */
        @SerializedName("image_urls")
        var imageUrls:List<String>? = null
        @SerializedName("state_user_id") // 表态的用户id
        var stateUserId:String? = null
        @SerializedName("state_icon")
        var stateIcon:String? = null
        /**
         * An Int flag, unlike isExpire and isJoin, which are Booleans.
         */
        @SerializedName("is_del")
        var isDel:Int? = null
        @SerializedName("state_name")
        var stateName:String? = null
        @SerializedName("state_id")
        var stateId:String? = null
        // 用户的昵称
        @SerializedName("send_user_nickname")
        var sendUserNickname: String? = null

        // 用户的头像
        @SerializedName("send_user_profile")
        var sendUserProfile: String? = null

        @SerializedName("receive_user_nickname")
        var receiveUserNickname: String? = null

        @SerializedName("receive_user_profile")
        var receiveUserProfile: String? = null

        @SerializedName("reply_to_id")
        var replyToId: String? = null
        @SerializedName("msg_create_time")
        var msgCreateTime: String? = null
    }
}
