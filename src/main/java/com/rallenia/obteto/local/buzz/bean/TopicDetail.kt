package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 话题详情
 */
@Keep
@Entity(tableName = "topic_detail")
@Parcelize
class TopicDetail(
    @SerializedName("topic_id")
    var topicId: String = "", // topic_id
    @SerializedName("topic_title")
    var topicTitle: String = "",
    @SerializedName("topic_introduce")
    var topicIntroduce: String = "",
    @SerializedName("create_user_info")
    var createUserInfo: UserInfo? = null,
    @SerializedName("reward_info")
    var rewardInfo: RewardInfo? = null,
    @SerializedName("topic_status")
    var topicStatus: Int = -1,
    @SerializedName("topic_time")
    var topicTime: String = "",
    var isExpand: Boolean = false, //is expanded or not
    var showList: Boolean = false
) : Parcelable
