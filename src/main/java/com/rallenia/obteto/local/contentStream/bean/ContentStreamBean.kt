/*
 * Models one feed card parsed from JSON, with SerializedName mapping snake_case keys to
 * properties. Follow status, like count, like flag and comment count are mutable so they can be
 * updated in place. As a MultiItemEntity, it gives the adapter its view type.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class ContentStreamBean(
    //################## 节点
    @SerializedName("card_id")val cardId: String,
    @SerializedName("card_type")val cardType: Int,
    @SerializedName("user_id")val userId: String,
    //用户名
    @SerializedName("nick_name")val nickname: String,
    //头像
    @SerializedName("profile")val profile: String,
    //在线状态
    @SerializedName("online_status")val onlineStatus: StreamOnlineStatus?,
    @SerializedName("vip_type")val vipType: Int,
    /**
     * 0：未关注  1：已关注   2：互相关注
     */
    @SerializedName("follow_status")var followStatus: Int,
    /**
     * -1：未知 0：非腼腆用户 1：腼腆用户
     */
    @SerializedName("is_bff")val isBff: Int,
    //################## show_data
    @SerializedName("show_data")val showData: StreamShowData,
    //################## 底栏
    /**
     * 当前点赞数量
     */
    @SerializedName("likes_num")var likesNum: Int,
    @SerializedName("like_flag")var likeFlag: Boolean,
    /**
     * 评论数量
     */
    @SerializedName("comments_num")var commentsNum: Int,
    /**
     * 创建时间 毫秒时间戳
     */
    @SerializedName("create_at")val createTime: Long
) : MultiItemEntity {

    /**
     *  Data source: where the current data comes from
     */
    var dataSource: Int = 2

    /**
     * Every instance reports 100, so all cards of this class share a single adapter view type
     * whatever their cardType.
     */
    override val itemType: Int
        get() {
            return 100
        }

}
