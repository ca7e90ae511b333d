/*
 * Holds one published post read from JSON by Gson, where @SerializedName maps snake_case keys onto
 * the properties and properties without it match keys by their own names. As a FeedItem it reports
 * the fixed type 111. The author and the users who liked the post are FriendInfo objects, and each
 * comment is a nested CommentModel. Every property except action has an initializer, so a key
 * missing from the JSON leaves that property at its default.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import unnamed.FeedItem

class PublishModel: FeedItem{
    /**
     * Every instance returns the same 111, so the type does not depend on any field.
     */
    override fun getItemType() = 111

    var id :Int=0

    @SerializedName("image_url")
    var imageUrl: String=""
    var docid:String =""
    @SerializedName("doc_type")
    var docType:String =""
    @SerializedName("collection_id")
    var collectionId:String=""
    var summary:String=""
    var title:String =""
    @SerializedName("video_url")
    var videoUrl:String=""
    @SerializedName("image_height")
    var imageHeight:Int=0
    @SerializedName("image_width")
    var imageWidth:Int=0
    @SerializedName("is_like")
    var isLike:Boolean=false
    @SerializedName("create_time")
    var createTime:String?=null
    @SerializedName("comment_count")
    var commentCount=0
    @SerializedName("like_count")
    var likeCount=0
    var livePlayState=0 //视频播放状态
    var low=0

    @SerializedName("author_info")
    var authorInfo:FriendInfo?=null

    /**
     * This list and commentList start out empty, so they are non-null when the JSON has no such
     * key.
     */
    @SerializedName("like_user_list")
    var likeUserList=ArrayList<FriendInfo>()

    @SerializedName("comment_list")
    var commentList=ArrayList<CommentModel>()

    /**
     * This property has no initializer; reading it before Gson or other code sets it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("action")
    lateinit var action:NavigatorRequest

    class CommentModel{
        var comment:String=""

        @SerializedName("comment_id")
        var commentId:String=""

        @SerializedName("reply_comment_id")
        var replyToId:String=""

        @SerializedName("reply_user_id")
        var replyToUserId:String=""

        @SerializedName("reply_user_nickname")
        var replyToUserName:String=""

        @SerializedName("comment_user_id")
        var commentUserId:String=""

        @SerializedName("comment_user_profile")
        var commentUserProfile:String=""

        @SerializedName("comment_user_nickname")
        var commentUserNickname:String=""

        @SerializedName("create_time")
        var createTime:String?=null

        @SerializedName("doc_auther")
        var docAuthor=0

        var expanded=false
    }
}
