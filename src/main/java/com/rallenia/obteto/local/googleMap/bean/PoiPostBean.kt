/*
 * Models one post that Gson reads from JSON, with a postData string that can be parsed again into
 * a text or an image payload. Each read of poiPostText or poiPostImage runs a fresh parse of
 * postData. A read returns null when that parse throws. The is* helpers turn integer flags into
 * booleans by comparing them with 1, and isBff also looks up postUserId in friendRelationManager.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.GsonUtil
import service.friend.friendRelationManager
import java.io.Serializable

@Keep
open class PoiPostBean(
    postType: Int = 0,
    postUserId: String = "",
    profile: String = "",
    nickname: String = "",
    postId: String = "",
    postData: String = "",
    relationStatus: Int = -1,
    isHotPost: Int = 0,
    likeNum: Int = 0,
    likeFlag: Boolean = false,
    commentsNum: Int = 0,
    bizType: Int = 0,
    createTime: Long = 0,
    vipType: Int = 0,
    aiBot: Int = 0,
    groupOwner: Int = 0
) : Serializable {
    @SerializedName("post_type")
    var postType: Int = postType

    @SerializedName("post_user_id")
    var postUserId: String = postUserId

    @SerializedName("profile")
    var profile: String = profile

    @SerializedName("nickname")
    var nickname: String = nickname

    @SerializedName("post_id")
    var postId: String = postId

    @SerializedName("post_data")
    var postData: String = postData

    /**
     * Defaults to -1 rather than 0 when neither the constructor nor the JSON supplies a value.
     */
    @SerializedName("relation_status")
    var relationStatus: Int = relationStatus

    @SerializedName("is_hot_post")
    var isHotPost: Int = isHotPost

    @SerializedName("likes_num")
    var likeNum: Int = likeNum

    @SerializedName("like_flag")
    var likeFlag: Boolean = likeFlag

    @SerializedName("comments_num")
    var commentsNum: Int = commentsNum

    @SerializedName("biz_type")
    var bizType: Int = bizType

    @SerializedName("create_time")
    var createTime: Long = createTime

    @SerializedName("vip_type")
    var vipType: Int = vipType

    @SerializedName("ai_bot")
    var aiBot: Int = aiBot

    @SerializedName("group_owner")
    var groupOwner: Int = groupOwner

    /**
     * This field has no SerializedName, so Gson maps it by its field name. It starts false.
     */
    var playLikeAnimator = false
    val poiPostText: PoiPostTextBean?
        get() {
            return try {
                GsonUtil.gson.fromJson(postData, PoiPostTextBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
    /**
     * PoiPostImageBean extends PoiPostTextBean, so this parse also fills postText and modelIcon
     * from the same postData JSON.
     */
    val poiPostImage: PoiPostImageBean?
        get() {
            return try {
                GsonUtil.gson.fromJson(postData, PoiPostImageBean::class.java)
            } catch (e: Exception) {
                null
            }
        }

    fun isAiBot(): Boolean {
        return aiBot == 1
    }

    /**
     * Returns true only when friendRelationManager returns an entry for postUserId and that
     * entry's isBff() equals 1. A missing entry gives false.
     */
    fun isBff(): Boolean {
        val following = friendRelationManager
            .getFollowing(postUserId)
        return following != null && following.isBff() == 1
    }

    fun isOwner(): Boolean {
        return groupOwner == 1
    }

    fun isVip(): Boolean {
        return vipType == 1
    }

    /**
     * Values for postType. For example, a postType of 1 equals POST_TYPE_IMAGE.
     */
    companion object {
        const val POST_TYPE_TEXT = 0
        const val POST_TYPE_IMAGE = 1
    }
}
