/*
 * Converts a conversation between the app-side Conversation and the builder-made
 * MomarsLocal.LpcConversation, and a mute setting between MuteType and MomarsRemote.MuteLevel.
 * Both conversation converters copy fields one at a time. They pass conversation type and message
 * conversion to helpers in the client package, and mute conversion to the two functions at the
 * end. A latest message is carried across only when one is present and usable.
 */
@file:JvmName("ConversationKt")

package com.elvaren.momarsd.clientlike.model

import com.elvaren.momarsd.clientlike.client.toConversation
import com.elvaren.momarsd.clientlike.client.toLpcMessage
import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.client.toMsgType
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote

fun MomarsLocal.LpcConversation.toConversation(): Conversation {
    val conv = Conversation()
    conv.conversationId = convId
    conv.conversationType = convType?.toConversation()
    conv.digest = digest
    conv.unReadCount = unreadCount
    conv.readConversationSeqId = readConvSeq.toLong()
    conv.draftMessage = draftMessage
    conv.isTop = isTop
    conv.topTime = topTime
    conv.mentionCount = mentionCount
    conv.muteType = muteLevel?.toMuteType()
    conv.readTime = readTime
    conv.receiptTime = receiptTime
    // The latest message is dropped when it is absent, has Deleted status, or lastMsgExisted is
    // false, yet latestMessageTime below is still copied from lastTime.
    if (lpcMessage == null || lpcMessage.messageStatus == MomarsLocal.LpcMessageStatus.LpcMessageStatus_Deleted || !lastMsgExisted) {
        conv.latestMessage = null
    } else {
        conv.latestMessage = lpcMessage?.toMessage()
    }
    conv.latestMessageTime = lastTime
    conv.conversationSeqId = convSeq.toLong()
    conv.targetId = targetUid
    return conv
}

fun Conversation.toLpcConversation(): MomarsLocal.LpcConversation {
    // toInt keeps only the low 32 bits of each sequence id, so 4294967297 becomes 1. A null
    // latestMessage leaves lpcMessage unset rather than clearing it.
    val conv = MomarsLocal.LpcConversation.newBuilder()
        .setConvId(conversationId)
        .setConvType(conversationType?.toMsgType())
        .setLastTime(latestMessageTime)
        .setDigest(digest)
        .setUnreadCount(unReadCount)
        .setConvSeq(conversationSeqId.toInt())
        .setReadConvSeq(readConversationSeqId.toInt())
        .setDraftMessage(draftMessage)
        .setIsTop(isTop)
        .setTopTime(topTime)
        .setMentionCount(mentionCount)
        .setMuteLevel(muteType?.toMuteLevel())
        .setReadTime(readTime)
        .setReceiptTime(receiptTime)
        .apply { latestMessage?.toLpcMessage()?.let { setLpcMessage(it) } }
        .setTargetUid(targetId)
        .build()
    return conv
}

/**
 * An exhaustive one-to-one mapping of the five MuteType values, with no else branch.
 */
fun MuteType.toMuteLevel(): MomarsRemote.MuteLevel {
    return when (this) {
        MuteType.UN_MUTE -> MomarsRemote.MuteLevel.UnMute
        MuteType.MUTE_ALL -> MomarsRemote.MuteLevel.MuteAll
        MuteType.NOTICE_AT -> MomarsRemote.MuteLevel.NoticeAt
        MuteType.NOTICE_AT_SOMEONE -> MomarsRemote.MuteLevel.NoticeAtSomeOne
        MuteType.NOTICE_AT_ALL -> MomarsRemote.MuteLevel.NoticeAtAll
    }
}

/**
 * The else branch sends any level not named here to UN_MUTE, so only the five named levels survive
 * a round trip unchanged.
 */
fun MomarsRemote.MuteLevel.toMuteType(): MuteType {
    return when (this) {
        MomarsRemote.MuteLevel.UnMute -> MuteType.UN_MUTE
        MomarsRemote.MuteLevel.MuteAll -> MuteType.MUTE_ALL
        MomarsRemote.MuteLevel.NoticeAt -> MuteType.NOTICE_AT
        MomarsRemote.MuteLevel.NoticeAtSomeOne -> MuteType.NOTICE_AT_SOMEONE
        MomarsRemote.MuteLevel.NoticeAtAll -> MuteType.NOTICE_AT_ALL
        else -> MuteType.UN_MUTE
    }
}
