/*
 * Converts between the Message model and MomarsLocal.LpcMessage, a local protobuf record that
 * wraps a remote MsgData, along with the enum mappings both directions need. toLpcMessage takes
 * the header, body and extras from a ProtobufMessageWrapper built around the message, then copies
 * status, direction and database id across. toMessage goes the other way: it decodes the body
 * through MessageManager and copies header fields onto a new Message. Unrecognized protobuf enum
 * values fall back to a default instead of failing.
 */
@file:JvmName("MessageManagerKt")

package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageCtrlFlag
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.PushAction
import com.elvaren.momarsd.clientlike.model.message.PushConfig
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.model.message.toDirection
import com.elvaren.momarsd.clientlike.model.message.toLpcDirection
import com.elvaren.momarsd.clientlike.model.message.toPushStrategy
import com.elvaren.momarsd.clientlike.utils.getSimpleExceptionInfo
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote



internal fun MomarsRemote.MsgType.toConversation(): ConversationType {
    return when (this) {
        MomarsRemote.MsgType.MSGTYPE_DIRECTMSG -> ConversationType.Private
        MomarsRemote.MsgType.MSGTYPE_GROUP -> ConversationType.Group
        MomarsRemote.MsgType.MSGTYPE_SYSTEM -> ConversationType.System
        MomarsRemote.MsgType.MSGTYPE_NOTICE -> ConversationType.Notice
        MomarsRemote.MsgType.MSGTYPE_CMD -> ConversationType.Cmd
        // UNRECOGNIZED, which protobuf uses for numbers this enum does not define, is read as a
        // Cmd conversation.
        MomarsRemote.MsgType.UNRECOGNIZED -> ConversationType.Cmd
    }

}

internal fun Message.toLpcMessage(): MomarsLocal.LpcMessage {

    val protoMessage = ProtobufMessageWrapper(this)

    val lpcBuilder = MomarsLocal.LpcMessage.newBuilder().apply {
        // Stamped with the current time on every call, so converting the same Message twice gives
        // different initTime values.
        initTime = System.currentTimeMillis()
        remoteMessage = MomarsRemote.MsgData.newBuilder().apply {
            header = protoMessage.header
            // Optional values are set only when non-null, since generated protobuf builder setters
            // reject null.
            protoMessage.messageContent?.let {
                data = it
            }
        }.build()
        protoMessage.localExtra?.let {
            extraLocal = it
        }
        extraSearch = protoMessage.searchString ?: ""

        protoMessage.objectName?.let {
            objectName = it
        }

        // Zero counts as not received and is left unset on the builder.
        if (protoMessage.receivedTime != 0L) {
            receivedTime = protoMessage.receivedTime
        }

        readStatus = protoMessage.message.readStatus.toLpcReadStatus()
        sendStatus = protoMessage.message.sendStatus.toLpcSendStatus()
        // The database id comes from the Message itself rather than from the wrapper.
        dbMsgId = this@toLpcMessage.localDbId

        protoMessage.message.direction?.let {
            msgDirection = it.toLpcDirection()
        }

    }.build()

    return lpcBuilder


}

internal fun ReadStatus.toLpcReadStatus(): MomarsLocal.LpcMessageReadStatus {

    return when (this) {
        ReadStatus.READ -> MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_Read
        ReadStatus.UNREAD -> MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_UnRead
        ReadStatus.PLAYED -> MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_Played
    }
}

internal fun SendStatus.toLpcSendStatus(): MomarsLocal.LpcMessageSendStatus {
    return when (this) {
        SendStatus.TO_SEND -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_ToSend
        SendStatus.SENDING -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Sending
        SendStatus.SENT -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Sent
        SendStatus.FAILED -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Failed
        // RECEIVED has no local counterpart and is stored as Sent, so after a round trip it reads
        // back as SENT through toSendStatus.
        SendStatus.RECEIVED -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Sent
        SendStatus.READ -> MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Read
    }

}


internal fun MomarsLocal.LpcMessage.toMessage(): Message? {

    // Exceptions from reading fields or building the Message are reported under "SelfImWTFEvent"
    // and give null. Decoding failures inside MessageManager already come back as an
    // UnknownMessage, not as an exception.
    return try {

        // The ctrlFlag is rebuilt from the header's isCount and isPersisted, so the registry key
        // matches what a flagged registration would use.
        val header = remoteMessage.header
        //生产消息内容
        val message = MessageManager.parseMessageContentFromByteString(
            header,
            remoteMessage.data,
            extraLocal,
            MessageCtrlFlag.obtain(header.isCount, header.isPersisted),
            dbMsgId
        )

        //生产消息
        Message.obtain(header.type.toConversation(), header.toUserId, message).apply {
            senderId = header.fromUserId
            conversationType = header.type.toConversation()
            localMsgId = header.localMsgId
            sendStatus = this@toMessage.sendStatus.toSendStatus()
            readStatus = this@toMessage.readStatus.toReadStatus()
            msgType = header.typeValue
            proto = header.proto
            code = header.bizCode
            sendTime = header.sendTime
            receivedTime = this@toMessage.receivedTime
            groupOrientIds = header.groupOrientUidList
            localDbId = this@toMessage.dbMsgId
            conversationId = header.convId
            extra = header.extra
            messageId = header.msgId
            direction = this@toMessage.msgDirection.toDirection()
            conversationSeqId = header.convSeqId
            isCount = header.isCount
            isPersisted = header.isPersisted
            header.pushConfig?.let {
                this.pushConfig = PushConfig(
                    it.pushContent, it.pushData, it.pushTitle, it.collapseId,
                    PushAction(it.pushAction.path, it.pushAction.parameters),
                    it.pushStrategy.toPushStrategy()
                )
            }
            // Only the "messageExtra" part of extraLocal becomes localExtra; the "messageContent"
            // part was already passed to the content's decode.
            localExtra = MessageManager.parseLocalMessageExtra(this@toMessage.extraLocal)
        }

    } catch (t: Exception) {

        LogUtils.reportLog("SelfImWTFEvent", t.getSimpleExceptionInfo())
        null
    }

}

/**
 * Inverse of toConversation for each conversation type; this direction has no UNRECOGNIZED case to
 * handle.
 */
internal fun ConversationType.toMsgType(): MomarsRemote.MsgType {
    return when (this) {
        ConversationType.Private -> MomarsRemote.MsgType.MSGTYPE_DIRECTMSG
        ConversationType.Group -> MomarsRemote.MsgType.MSGTYPE_GROUP
        ConversationType.System -> MomarsRemote.MsgType.MSGTYPE_SYSTEM
        ConversationType.Notice -> MomarsRemote.MsgType.MSGTYPE_NOTICE
        ConversationType.Cmd -> MomarsRemote.MsgType.MSGTYPE_CMD
    }
}

internal fun MomarsLocal.LpcMessageReadStatus.toReadStatus(): ReadStatus {
    return when (this) {
        MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_Read -> ReadStatus.READ
        MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_UnRead -> ReadStatus.UNREAD
        MomarsLocal.LpcMessageReadStatus.LpcMessageReadStatus_Played -> ReadStatus.PLAYED
        // Unknown read status values default to UNREAD.
        MomarsLocal.LpcMessageReadStatus.UNRECOGNIZED -> ReadStatus.UNREAD
    }
}

internal fun MomarsLocal.LpcMessageSendStatus.toSendStatus(): SendStatus {
    return when (this) {
        MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_ToSend -> SendStatus.TO_SEND
        MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Sending -> SendStatus.SENDING
        MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Sent -> SendStatus.SENT
        MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Failed -> SendStatus.FAILED
        MomarsLocal.LpcMessageSendStatus.LpcMessageSendStatus_Read -> SendStatus.READ
        // Unknown send status values default to TO_SEND.
        MomarsLocal.LpcMessageSendStatus.UNRECOGNIZED -> SendStatus.TO_SEND
    }
}
