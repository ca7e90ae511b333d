/*
 * Holds a push payload that Gson fills from JSON: the action object says what a tap does, with
 * badge counts and page parameters nested in it, and trans_info carries pass-through metadata.
 * Every class here is marked @Keep so shrinking keeps the names Gson reflects on. Each class has
 * only defaulted properties, so Gson can build it through the no-argument constructor, and a
 * default stays in place when its key is missing.
 */
package com.rallenia.obteto.push.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.md.imlib.model.MessageContent
import utils.UserInfoServiceManager

@Keep
class RPushAppData {
    /**
     * 点击之后的动作
     */
    @SerializedName("action")
    var action: ActionBean? = null

    /**
     * android透传信息
     */
    @SerializedName("customNotification")
    var customNotificationData: MessageContent? = null


    /**
     * 透传信息
     */
    @SerializedName("trans_info")
    var trans_info: TransInfo? = null
    var final_content: String? = null

    @SerializedName("push_content")
    var push_content: String? = null

    @SerializedName("push_time")
    var pushTime: String? = null

    @SerializedName("type")
    var type: Int? = null


    /**
     * 服务端版本号记录 默认点到点100000
     */
    @SerializedName("push_version")
    var push_version: String? = "100000"

    @Keep
    class TransInfo {
        var message_id: String? = null
        var push_channel: String? = null
        var push_type: String? = null
        /**
         * This is non-null and defaults to the result of UserInfoServiceManager.getUserId(),
         * evaluated when each instance is constructed, so a payload without userid still has a
         * value.
         */
        var userid: String = UserInfoServiceManager.getUserId()
    }

    /**
     * 服务端版本号记录 默认点到点1.0
     */
    var format_version: String = "1.0"

    @Keep
    class ActionBean {
        @SerializedName("action")
        var action: String? = null

        @SerializedName("badge")
        var badge: BadgeBean? = null

        @SerializedName("options")
        var options: Boolean? = null

        @SerializedName("parameters")
        var parameters: ParametersBean? = null

        @SerializedName("path")
        var path: String? = null

        /**
         * These counts are nullable, so null means the payload gave no number, which is different
         * from zero.
         */
        @Keep
        class BadgeBean {
            @SerializedName("all")
            var all: Int? = null

            @SerializedName("feed_badge")
            var feedBadge: Int? = null

            @SerializedName("friend_badge")
            var friendBadge: Int? = null
        }

        /**
         * The camera flag defaults to false and the two latest-message fields default to 0 when
         * absent; all other fields default to null.
         */
        @Keep
        class ParametersBean {
            @SerializedName("businessData")
            var businessData: String? = null

            /**
             * 业务类型
             */
            @SerializedName("businessType")
            var businessType: Int? = null

            @SerializedName("userid")
            var userid: String? = null

            @SerializedName("is_official")
            var isOfficial: Int? = null

            @SerializedName("profile")
            var profile: String? = null

            @SerializedName("nickname")
            var nickname: String? = null

            @SerializedName("targetId")
            var targetId: String? = null

            @SerializedName("openPage")
            var openPage: String? = null


            /**
             *是否拉起相机页面
             */
            @SerializedName("isOpenCamera")
            var isOpenCamera: Boolean? = false


            /**
             *最后一次信令的msgId
             */
            @SerializedName("latestMessageId")
            var latestMessageId: Int? = 0


            /**
             *最后一次信令的msgId 对应的发送时间
             */
            @SerializedName("latestMessageSendTime")
            var latestMessageSendTime: Long? = 0

            /**
             *群消息的id
             */
            @SerializedName("groupId")
            var groupId: String? = null

        }
    }
}
