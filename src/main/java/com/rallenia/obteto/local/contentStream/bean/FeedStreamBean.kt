/*
 * A Gson-mapped feed card that the list adapter uses as a multi-type item and the stream guide
 * logic uses through IStreamGuide. Its list item type, relation label, relation icon and guide
 * flags are getters computed on every read, not stored. So changing followStatus, followedStatus,
 * likeFlag or the counters in place changes what the next read returns, with no rebuild of the
 * bean.
 */
package com.rallenia.obteto.local.contentStream.bean

import android.graphics.Bitmap
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.toBitmap
import com.rallenia.obteto.local.MainApp
import java.io.Serializable

/**
 * 内容流相关
 */

data class FeedStreamBean(
    @SerializedName("card_type")
    val cardType: Int = 0,
    @SerializedName("card_id")
    val cardId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("nick_name")
    val nickname: String = "",
    @SerializedName("profile")
    val profile: String = "",
    @SerializedName("online_status")
    val onlineStatus: OnlineStatus? = null,
    @SerializedName("vip_type")
    val vipType: Int = -1,
    // 关注状态，1=已关注
    @SerializedName("follow_status")
    var followStatus: Int = -1,
    // 被关注状态，1=被关注
    @SerializedName("followed_status")
    var followedStatus: Int = -1,
    @SerializedName("is_bff")
    val isBff: Int = -1,
    @SerializedName("user_type")
    val userType: Int = 0,
    @SerializedName("is_push_content")
    val contentType: Int = 0,
    // 内容数据
    @SerializedName("show_data")
    val showData: ShowData? = null,
    // 点赞数量
    @SerializedName("likes_num")
    var likesNum: Int = 0,
    // 是否点赞
    @SerializedName("like_flag")
    var likeFlag: Boolean = false,
    // 评论数量
    @SerializedName("comments_num")
    var commentsNum: Int = 0,
    // 创建时间
    @SerializedName("create_at")
    val createTime: Long = -1L,
    // 是否有未读的 show-off
    @SerializedName("has_unread_showoff")
    var hasUnreadShowoff: Int = 0,
    // 审核状态
    @SerializedName("audit_status")
    val auditStatus: Int = 0,
    // 是否本地发布后插入的卡片
    @SerializedName("is_local_publish")
    val isLocalPublish: Int = 0,
) : MultiItemEntity, Serializable, IStreamGuide {

    /**
     * 按卡片类型映射列表项类型：3 -> 102，4 -> 103，其余 -> 100
     */
    override val itemType: Int
        get() = when (cardType) {
            // Card type 2 maps to 100, the same value as the fallback. For example, cardType 5
            // also yields 100.
            2 -> 100
            3 -> 102
            4 -> 103
            else -> 100
        }

    /**
     * 所属用户ID
     */
    override fun getPostUserId(): String = userId

    /**
     * 互相关注为 "2"，仅关注为 "1"，否则为 "0"
     */
    override val relationType: String
        get() = when {
            // The mutual case must be tested first, because followStatus == 1 also holds in it.
            // With the branches swapped, "2" could never be returned. For example, follow 1 and
            // followed 1 gives "2", follow 1 and followed -1 gives "1", and follow -1 and followed
            // 1 gives "0".
            followedStatus == 1 && followStatus == 1 -> "2"
            // Being followed without following back falls through to "0".
            followStatus == 1 -> "1"
            else -> "0"
        }

    /**
     * 关系提示文案
     */
    override val relationTips: String
        get() = when {
            // Uses the same branch order as relationType, so the text and the type always agree.
            followedStatus == 1 && followStatus == 1 -> {
                // The string is resolved from the application instance on every read and is not
                // cached.
                MainApp.instance.getString(R.string.global_relationship_tag_friend_singular)
            }

            followStatus == 1 -> {
                MainApp.instance.getString(R.string.global_relationship_tag_following)
            }

            else -> ""
        }

    /**
     * 关系图标
     */
    override val relationIcon: Bitmap?
        get() = when {
            // Uses the same precedence as relationType: mutual first, then following only.
            followedStatus == 1 && followStatus == 1 -> {
                // The friend icon is returned at the size toBitmap produces, with no extra
                // scaling.
                R.drawable.icon_stream_relation_friend.toBitmap(MainApp.instance)
            }

            followStatus == 1 -> {
                R.drawable.icon_stream_relation_following.toBitmap(MainApp.instance)
                    ?.let {
                        // The following icon is scaled to a square of 16 dp on each side, without
                        // filtering. A new bitmap is created on every access to this getter.
                        Bitmap.createScaledBitmap(it, 16.dpToPx, 16.dpToPx, false)
                    }
            }

            else -> null
        }

    /**
     * 点赞操作标识
     */
    override fun isLiked(): Boolean = likeFlag

    /**
     * 数据来源
     */
    var dataSource: Int = 2

    /**
     * 业务类型
     */
    var contentBizType: Int = 106

    /**
     * 是否可以展示引导
     */
    override val hasGuide: Boolean
        get() = listOf(
            100,
            103,
        ).contains(itemType)

    /**
     * 记录是否有评论引导
     */
    override var hasCommentGuide = false
        get() = hasGuide && field

    /**
     * 记录是否有直播引导
     */
    override var hasLiveGuide = false
        get() = hasGuide && field

    /**
     * 是否已查看
     */
    var isViewCard = false

}
