/*
 * Models one chat message as mutable properties: identifiers, routing, timing, status flags and a
 * MessageContent payload. The obtain factories set the conversation type and put the target ID in
 * either conversationId or receiverId depending on that type, and the first one also attaches
 * content. The extension functions translate direction and push-strategy enums from the
 * protobuf-generated MomarsLocal and MomarsRemote types to the app's own enums, and direction back
 * again, falling back to a default for unrecognised values.
 */
package com.elvaren.momarsd.clientlike.model.message

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote

/**
 * 消息实体，通过 [Companion.obtain] 创建。
 */
class Message {
    var messageId: Long = 0L
    @Deprecated(message = "do not use this field")
    var localMsgId: String = ""
        get() {
            // The getter fills an empty ID with IMUtils.generateLocalMsgId on first read and keeps
            // it, so any read, including the one in toString, changes state.
            if (field.isEmpty()) {
                field = IMUtils.generateLocalMsgId()
            }
            return field
        }
        set(value) {
            // Empty strings are ignored, so once an ID exists the setter cannot clear it.
            if (value.isNotEmpty()) {
                field = value
            }
        }
    var localDbId: Long = -1L
    var msgType: Int = 0
    var proto: Int = 0
    var senderId: String? = ""
    var receiverId: String? = ""
    var conversationType: ConversationType = ConversationType.Private
    var direction: MessageDirection? = null
    var sendTime: Long = 0L
    var receivedTime: Long = 0L
    var conversationId: String? = null
    var extra: String? = null
    var localExtra: String? = null
    var isCount: Boolean = false
    var conversationSeqId: Long = 0
    var tips: String? = null
    var readStatus: ReadStatus = ReadStatus.UNREAD
    var sendStatus: SendStatus = SendStatus.TO_SEND
    var isPersisted: Boolean = false
    var groupOrientIds: MutableList<String>? = null
    var code: Int = 0
    var pushConfig: PushConfig? = null
    /**
     * There is no default, so reading it before assignment throws
     * UninitializedPropertyAccessException, and toString reads it.
     */
    lateinit var content: MessageContent


    override fun toString(): String {
        return "Message(messageId=$messageId, localMsgId=$localMsgId, localDbID=$localDbId, senderId=$senderId, " +
                "receiverId=$receiverId, conversationType=$conversationType, sendTime=$sendTime, receiveTime=$receivedTime, " +
                "conversationId=$conversationId, extra=$extra, isCount=$isCount, isPersisted=$isPersisted, content=$content)"
    }

    companion object {
        /**
         * 对于单聊、系统消息，接收方 ID 即可。
         * @param conversationType
         * @param receiverId
         * @param content
         */
        fun obtain(
            conversationType: ConversationType,
            receiverId: String?,
            content: MessageContent
        ): Message {
            // Group messages store the target in conversationId, and so do Cmd messages whose
            // CmdMessage content has proto 1. Every other case stores it in receiverId, including
            // a Cmd type with non-CmdMessage content. For example, a Cmd message with proto 2 sets
            // receiverId.
            return Message().apply {
                this.conversationType = conversationType
                this.content = content

                if (conversationType == ConversationType.Group) {
                    this.conversationId = receiverId
                } else if (conversationType == ConversationType.Cmd && content is CmdMessage) {
                    if (content.proto == 1) {
                        this.conversationId = receiverId
                    } else {
                        this.receiverId = receiverId
                    }
                } else {
                    this.receiverId = receiverId
                }
            }
        }

        fun obtain(
            conversationType: ConversationType,
            receiverId: String
        ): Message {
            // This overload never assigns content, so the caller must set it before toString or
            // any other read. It also sends Cmd types to receiverId regardless of content.
            return Message().apply {
                this.conversationType = conversationType
                when (conversationType) {
                    ConversationType.Group -> {
                        this.conversationId = receiverId
                    }
                    else ->
                        this.receiverId = receiverId
                }
            }
        }
    }
}

/**
 * Any value other than the two known constants, such as an unrecognised enum entry, maps to
 * RECEIVE.
 */
internal fun MomarsLocal.LpcMsgDirection.toDirection(): MessageDirection {
    return when (this) {
        MomarsLocal.LpcMsgDirection.LpcMsgDirection_Send -> MessageDirection.SEND
        MomarsLocal.LpcMsgDirection.LpcMsgDirection_Received -> MessageDirection.RECEIVE
        else -> MessageDirection.RECEIVE
    }
}
internal fun MessageDirection.toLpcDirection(): MomarsLocal.LpcMsgDirection {
    return when (this) {
        MessageDirection.SEND -> MomarsLocal.LpcMsgDirection.LpcMsgDirection_Send
        MessageDirection.RECEIVE -> MomarsLocal.LpcMsgDirection.LpcMsgDirection_Received
    }
}

/**
 * Values outside the three named strategies map to DEFAULT.
 */
internal fun MomarsRemote.PushStrategy.toPushStrategy(): PushStrategy {
    return when (this) {
        MomarsRemote.PushStrategy.DEFAULT_PUSH -> PushStrategy.DEFAULT
        MomarsRemote.PushStrategy.CUSTOM_PUSH -> PushStrategy.CUSTOM_PUSH
        MomarsRemote.PushStrategy.NO_PUSH -> PushStrategy.NO_PUSH
        else -> PushStrategy.DEFAULT
    }
}
