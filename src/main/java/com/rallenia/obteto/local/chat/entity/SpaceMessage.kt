/*
 * Holds one chat message in a view-ready form for the space chat list. A caller runs the companion
 * build block on a fresh Builder, usually calling fillMessage to pull the type, text, media path
 * and reply details out of the message content, then sets userName, point and any other fields
 * before build creates the record. Equality and hashing follow the message id alone, while the
 * bubble and voice-bar listeners and the playing flag are mutable extras kept outside the
 * constructor.
 */
package com.rallenia.obteto.local.chat.entity

import android.graphics.Point
import android.view.View
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.md.message.TextMessage
import com.md.message.VoiceMessage
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.widget.SpaceMessageLayout
import org.json.JSONException
import org.json.JSONObject
import utils.getMyInfo

data class SpaceMessage(
    val targetId: String,
    val userName: String,
    val profile: String? = null,
    private val nameColor_: Int,
    val msgContent: String?,
    val msgType: Int? = null,
    val replyType: Int? = null,
    val replyName: String? = null,
    val replyMsg: String? = null,
    val voiceDuration: Int? = null,
    val inviteName: String? = null,
    val message: Message,
    val point: Point,
    var storyId: String? = null
) {

    /**
     * Only exactly 0 falls back to the resource colour; the Builder default of -1 is not 0, so a
     * builder colour left unset comes through here as -1.
     */
    val nameColor: Int
        get() = if (nameColor_ == 0) getColor(R.color.color_C3FFD0) else nameColor_

    // 用于消息气泡点击
    var bubbleListener: SpaceMessageLayout.IItemViewListener? = null

    // 用于播放控制条点击
    var voiceBarClick: View.OnClickListener? = null

    // 标识录音是否正在播放
    var voicePlaying: Boolean = false

    /**
     * Replaces the generated data-class equality: two instances with the same messageId are equal
     * even if every other field, including the listeners and voicePlaying, differs.
     */
    override fun equals(other: Any?): Boolean {
        val msg = (other as? SpaceMessage) ?: return false
        return message.messageId == msg.message.messageId
    }

    /**
     * Hashes the same single key that equals compares, so sets and maps treat a refreshed copy of
     * a message as the same entry.
     */
    override fun hashCode(): Int {
        return message.messageId.hashCode()
    }

    class Builder {

        var targetId: String? = null
        var userName: String? = null
        var profile: String? = null
        var nameColor: Int = -1
        private var msgContent: String? = null
        var msgType: Int? = null
        private var replyType: Int? = null
        private var replyName: String? = null
        private var replyMsg: String? = null
        private var voiceDuration: Int? = null
        var inviteName: String? = null
        var message: Message? = null
        var point: Point? = null
        private var storyId: String? = null

        /**
         * JSONObject throws JSONException when a text message's extra is not valid JSON, and that
         * error propagates to the caller.
         */
        @Throws(JSONException::class)
        fun fillMessage(originMessage: Message): Builder {
            message = originMessage
            targetId = originMessage.targetId
            when (val content = originMessage.content) {
                is TextMessage -> {
                    msgContent = content.content
                    msgType = TYPE_MSG_TEXT
                    content.extra?.let {
                        val extraJson = JSONObject(it)
                        // A missing key gives -1, which matches no branch, so replyType stays
                        // null, as it does for value 2; replyName is still set from replyTitle, as
                        // an empty string when that key is absent.
                        val replyMessageType = extraJson.optInt("replyMessageType", -1)
                        replyName = extraJson.optString("replyTitle")
                        when (replyMessageType) {
                            0 -> {
                                replyType = TYPE_REPLY_IMAGE
                                replyMsg = extraJson.optString("replyImagePath")
                            }
                            1 -> {
                                replyType = TYPE_REPLY_SHOOT
                                replyMsg = extraJson.optString("replyImagePath")
                            }
                            3 -> {
                                replyType = TYPE_REPLY_TEXT
                                replyMsg = extraJson.optString("replyTextContent")
                            }
                            4 -> {
                                replyType = TYPE_REPLY_TEXT
                            }
                            5 -> {
                                replyType = TYPE_REPLY_STORY
                                replyMsg = extraJson.optString("replyTextContent")
                            }
                        }
                    }
                }
                is FlickerMessage -> {
                    msgType = TYPE_MSG_FACE
                    msgContent = content.origin.gif ?: content.origin.webp
                }
                is ImageMessage -> {
                    msgType = TYPE_MSG_IMAGE
                    // The remote url wins; the local uri is used only when mediaUrl is null.
                    msgContent = (content.mediaUrl ?: content.localUri).toString()
                }
                is WhatsUpMessage -> {
                    // Only messages sent by someone other than the current user get a type; the
                    // user's own ones leave msgType unchanged, which is null on a fresh builder.
                    if (originMessage.senderUserId != getMyInfo().userid) {
                        msgType = TYPE_MSG_WHATUP
                    }
                }
                is NewLocationRequestMessage -> {
                    msgType = TYPE_MSG_MAP
                }
                is LocationResultMessage -> {
                    msgType = TYPE_MSG_MAP_RESULT
                }
                is FriendRecommendMessage -> {
                    msgType = TYPE_MSG_INVITE
                    inviteName = content.friendNickname
                }
                is GroupInviteCardMessage -> {
                    msgType = TYPE_MSG_GROUP_INVITE
                    msgContent = content.groupName
                }
                is VoiceMessage -> {
                    msgType = TYPE_MSG_VOICE
                    msgContent = content.uri.path
                    voiceDuration = content.duration
                }
                is StoryMessage -> {
                    msgType = TYPE_MSG_STORY
                    msgContent = content.mediaUrl.toString()
                    storyId = content.storyId
                    // Overwrites userName, so a name the caller set before fillMessage is replaced
                    // by the author, while one set afterwards wins.
                    userName = content.authorName
                }
                else -> {
                }
            }
            return this
        }

        /**
         * fillMessage supplies targetId and message, but point and, except for stories, userName
         * must come from the caller; any of these four left null makes !! throw
         * NullPointerException.
         */
        fun build(): SpaceMessage {
            return SpaceMessage(
                targetId!!,
                userName!!,
                profile,
                nameColor,
                msgContent,
                msgType,
                replyType,
                replyName,
                replyMsg,
                voiceDuration,
                inviteName,
                message!!,
                point!!,
                storyId
            )
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder, so each call starts from the defaults, then builds
         * with the same null rules as Builder.build.
         */
        fun build(block: Builder.() -> Unit): SpaceMessage {
            val builder = Builder()
            builder.block()
            return builder.build()
        }

        /**
         * Message kinds use 1 to 10 and reply kinds 11 to 14, so the two ranges never overlap.
         */
        const val TYPE_MSG_TEXT = 1
        const val TYPE_MSG_IMAGE = 2
        const val TYPE_MSG_FACE = 3
        const val TYPE_MSG_WHATUP = 4
        const val TYPE_MSG_MAP = 5
        const val TYPE_MSG_INVITE = 6
        const val TYPE_MSG_GROUP_INVITE = 7
        const val TYPE_MSG_VOICE = 8
        const val TYPE_MSG_STORY = 9
        const val TYPE_MSG_MAP_RESULT = 10
        const val TYPE_REPLY_TEXT = 11
        const val TYPE_REPLY_IMAGE = 12
        const val TYPE_REPLY_SHOOT = 13
        const val TYPE_REPLY_STORY = 14
    }
}
