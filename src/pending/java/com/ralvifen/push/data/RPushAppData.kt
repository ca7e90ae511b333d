/*
 * Models a push payload for Gson: properties with a SerializedName map to that JSON key, while
 * final_content, format_version and the TransInfo fields use their own property names as keys.
 * ActionBean carries the action with its parameters and unread badge counts, and TransInfo carries
 * delivery fields such as channel and message id. Initial values such as push_version "100000" and
 * format_version "1.0" stay in place when Gson builds the object through its no-argument
 * constructor and the key is absent.
 */
package com.ralvifen.push.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.rong.imlib.model.MessageContent
import utils.UserInfoServiceManager

@Keep
class RPushAppData {

    @SerializedName("action")
    var action: ActionBean? = null

    @SerializedName("customNotification")
    var customNotificationData: MessageContent? = null

    var final_content: String? = null

    @SerializedName("push_content")
    var push_content: String? = null

    @SerializedName("trans_info")
    var trans_info: TransInfo? = null

    /**
     * Nullable with no default, so an absent "type" key is null rather than 0.
     */
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("push_time")
    var pushTime: String? = null

    /**
     * 推送版本号，默认为100000
     */
    @SerializedName("push_version")
    var push_version: String? = "100000"

    /**
     * 推送内容格式版本号
     */
    var format_version: String = "1.0"

    @Keep
    class ActionBean {

        @SerializedName("action")
        var action: String? = null

        /**
         * A Boolean? keeps an absent "options" key as null, distinct from an explicit false.
         */
        @SerializedName("options")
        var options: Boolean? = null

        @SerializedName("badge")
        var badge: BadgeBean? = null

        @SerializedName("parameters")
        var parameters: ParametersBean? = null

        @SerializedName("path")
        var path: String? = null


        /**
         * Gathers the user, conversation and page fields that an action may need, and each one may
         * be missing.
         */
        @Keep
        class ParametersBean {

            @SerializedName("userid")
            var userid: String? = null


            @SerializedName("profile")
            var profile: String? = null
            @SerializedName("nickname")
            var nickname: String? = null
            @SerializedName("targetId")
            var targetId: String? = null


            @SerializedName("openPage")
            var openPage: String? = null

            @SerializedName("groupId")
            var groupId: String? = null


            /**是否有拍摄权限,默认没有 */
            @SerializedName("isOpenCamera")
            var isOpenCamera: Boolean? = false

            /**是否是官方账号 */
            @SerializedName("is_official")
            var isOfficial: Int? = null

            /**会话中最后一条消息id */
            @SerializedName("latestMessageId")
            var latestMessageId: Int? = 0

            /**会话中最后一条消息发送时间 */
            @SerializedName("latestMessageSendTime")
            var latestMessageSendTime: Long? = 0L
        }


        /**
         * Each count stays null when its key is missing, so a missing count can be told apart from
         * zero.
         */
        @Keep
        class BadgeBean {
            /**
             * 未读消息总数
             */
            @SerializedName("all")
            var all: Int? = null

            /**
             * 未读跟需求消息数
             */
            @SerializedName("feed_badge")
            var feedBadge: Int? = null

            /**
             * 未读好友消息数
             */
            @SerializedName("friend_badge")
            var friendBadge: Int? = null
        }
    }

    @Keep
    class TransInfo {

        /**
         * Evaluated at each construction, so every new TransInfo takes the user id current at that
         * moment, and a "userid" key in parsed JSON then overwrites it.
         */
        var userid: String = UserInfoServiceManager.instance.getUserId()
        var push_channel: String? = null
        var message_id: String? = null
        var push_type: String? = null
    }
}
