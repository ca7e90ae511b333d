/*
 * Holds the context for one comment session on a post: the post and its author, the scene, which
 * tab to open, and the bon, buzz, topic, space and top-up ids. It is Serializable, and
 * @SerializedName ties each field to its JSON key, so a key can differ from the Kotlin name, as
 * "is_hide_bottom_comment_layout" does for hideBottomLayout. Only contentType has no default, so
 * every constructor call must pass it. selectTab starts as "comment".
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class CommentLiveBean(
    //评论的是帖子的id
    @SerializedName("content_id")
    var content_id: String? = null,
    //发帖者
    @SerializedName("content_userid")
    var content_userid: String? = null,
    //本次评论的场景
    @SerializedName("scene")
    var scene: String? = null,
    @SerializedName("is_hide_bottom_comment_layout")
    var hideBottomLayout: Boolean = false,
    @SerializedName("selectTab")
    var selectTab: String? = "comment",
    @SerializedName("contentType")
    val contentType: Int,//帖子的类型，如图文：0
    @SerializedName("is_feed")
    val isFeed: Boolean = false,//是否信息流帖子
    @SerializedName("previousPage")
    val previousPage: String = "",//上一个是哪页？
    @SerializedName("bon_index_type")
    val bonIndexType: String? = "",
    @SerializedName("bon_index_id")
    val bonIndexId: String? = "",
    @SerializedName("bon_index_userid")
    val bonIndexUserId: String? = "",
    @SerializedName("buzz_id")
    val buzzId: String? = "",
    @SerializedName("doc_type")
    val docType: String? = "",
    @SerializedName("trans_info")
    val transInfo: String? = null,
    @SerializedName("create_time")
    val createTime: String? = "",
    @SerializedName("buzz_topic_id")
    val buzzTopicId: String? = "",
    @SerializedName("poi_space_id")
    val poiSpaceId: String? = "",
    @SerializedName("topup_comment_id")
    val topupCommentId: String? = "",
    @SerializedName("topup_like_userid")
    val topupLikeUserId: String? = "",
): Serializable
