/*
 * Converts between the momarsd clientlike model and Rong IM model types in both directions,
 * covering conversations, conversation types, connection status, error codes, tags and messages.
 * Message conversion is handed to MessageTranslator, and any exception it throws is swallowed, so
 * callers receive null or a conversation with default latest-message fields. Group conversations
 * are keyed differently on each side, so IMProxyDataUtils maps conversation IDs to group IDs one
 * way and back the other. Small Boolean helpers at the end run a block only when the value is
 * true.
 */
@file:JvmName("MessageExtensionKt")

package com.elvaren.improxy.compat.imlib.common

import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.MuteType

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageConfig

/**
 * True only when the message is non-null and has content, a non-empty senderUserId, a
 * conversationType and a non-empty targetId. toRongConversation repeats these same checks inline.
 */
internal fun Message?.isValid(): Boolean {
    if (this == null) return false
    if (this.content == null) return false
    if (this.senderUserId.isNullOrEmpty()) return false
    if (this.conversationType == null) return false
    if (this.targetId.isNullOrEmpty()) return false

    return true
}

/**
 * Clears every latest-message field of a Conversation and fills the status and direction fields
 * with fixed values instead of nulls. toRongConversation applies it whenever no usable latest
 * message exists.
 */
internal fun Conversation.setLatestMessageDefaultValue() {
    this.latestMessage = null
    this.latestExpansion = mapOf()

    this.latestMessageId = 0
    this.latestMessageExtra = null
    this.latestMessageUId = null
    this.objectName = ""
    this.senderUserId = ""

    this.channelId = ""
    this.firstUnreadMsgSendTime = 0L
    this.latestMessageConfig = MessageConfig()
    this.latestMessageDirection = Message.MessageDirection.SEND
    this.latestMessageExtra = ""

    this.sentStatus = Message.SentStatus.SENT
    this.receivedStatus = Message.ReceivedStatus(1)

}

/**
 * For Group, treats the receiver as a group ID and looks up its conversation ID, giving "" when
 * the lookup returns null. Any other type returns the receiver unchanged, so a Private "u1" stays
 * "u1".
 */
internal fun String.toConversationId(conversationType: ConversationType): String {
    if (conversationType == ConversationType.Group) {
        return IMProxyDataUtils.getConversationIDByGroupId(this, true) ?: ""
    }
    return this
}

/**
 * GET_TOKEN_ERROR is reported as RC_CONN_TOKEN_INCORRECT, the same as TOKEN_INCORRECT. Any code
 * not matched here is passed by number to valueOf, so its result depends on RongIMClient's table.
 */
internal fun IMError.toRongConnectErrorCode(): RongIMClient.ConnectionErrorCode {
    if (this.code == ErrorCode.TOKEN_INCORRECT.code) {
        return RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
    }
    if (this.code == ErrorCode.TOKEN_EXPIRED.code) {
        return RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE
    }
    if (this.code == ErrorCode.GET_TOKEN_ERROR.code) {
        return RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
    }
    if (this.code == ErrorCode.USER_BLOCKED.code) {
        return RongIMClient.ConnectionErrorCode.RC_CONN_USER_BLOCKED
    }
    return RongIMClient.ConnectionErrorCode.valueOf(this.code)
}

/**
 * Five named states, and any state not listed, all collapse to UNCONNECTED. Only LOGOUT maps to
 * USER_LOGOUT.
 */
internal fun ConnectionStatus.toRongConnectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus {
    when (this) {
        ConnectionStatus.CONNECTED -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
        ConnectionStatus.CONNECTING -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
        ConnectionStatus.DISCONNECTED -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        ConnectionStatus.UN_INIT -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        ConnectionStatus.UN_CONNECT -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        ConnectionStatus.INIT -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
        ConnectionStatus.LOGOUT -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.USER_LOGOUT
        else -> return RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
    }
}

/**
 * Builds a new Rong Conversation rather than updating one. A conversation type other than Private,
 * System or Group leaves conversationType null.
 */
internal fun com.elvaren.momarsd.clientlike.model.Conversation.toRongConversation(): io.rong.imlib.model.Conversation {
    val conversation = io.rong.imlib.model.Conversation()
    conversation.conversationType = when (this.conversationType) {
        ConversationType.Private -> io.rong.imlib.model.Conversation.ConversationType.PRIVATE
        ConversationType.System -> io.rong.imlib.model.Conversation.ConversationType.SYSTEM
        ConversationType.Group -> io.rong.imlib.model.Conversation.ConversationType.GROUP
        else -> null
    }
    // A group's Rong targetId is its group ID, found from the conversation ID; a null
    // conversationId is looked up as "".
    conversation.targetId = if (this.conversationType == ConversationType.Group) {
        IMProxyDataUtils.getGroupIdByConversationID(this.conversationId ?: "")
    } else {
        this.targetId
    }
    // Three paths end in default latest-message fields: no latest message, a translation that
    // throws or returns null, or a translated message that fails the checks below.
    this.latestMessage?.let {
        var message: Message? = null
        try {
            message = MessageTranslator.getTranslatorBySelfMessage(it).translateToRongMessage(it)
        } catch (_: Exception) {
        }
        message?.apply {
            // These are the same conditions as Message.isValid.
            if (this.content != null &&
                !this.senderUserId.isNullOrEmpty() &&
                this.conversationType != null &&
                !this.targetId.isNullOrEmpty()
            ) {
                conversation.latestMessage = this.content
                // latestExpansion is null when extra is null; otherwise it is parsed from the same
                // extra string stored on the next lines.
                conversation.latestExpansion = this.extra?.let { it.toMapOrNull() }
                conversation.latestMessageId = this.messageId
                conversation.latestMessageExtra = this.extra
                conversation.latestMessageDirection = this.messageDirection
                conversation.latestMessageUId = this.uId
                conversation.objectName = this.objectName
                conversation.sentStatus = this.sentStatus
                conversation.receivedStatus = this.receivedStatus
                conversation.receivedTime = this.receivedTime
                conversation.senderUserId = this.senderUserId
            } else {
                conversation.setLatestMessageDefaultValue()
            }
        } ?: kotlin.run {
            conversation.setLatestMessageDefaultValue()
        }
    } ?: kotlin.run {
        conversation.setLatestMessageDefaultValue()
    }
    // These fields are copied even when the latest-message fields were reset to defaults.
    conversation.sentTime = this.latestMessageTime
    conversation.unreadMessageCount = this.unReadCount
    conversation.isTop = this.isTop
    conversation.mentionedCount = this.mentionCount
    // Only UN_MUTE gives NOTIFY; every other MuteType becomes DO_NOT_DISTURB.
    conversation.notificationStatus = if (this.muteType == MuteType.UN_MUTE) {
        Conversation.ConversationNotificationStatus.NOTIFY
    } else {
        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
    }
    return conversation
}

/**
 * A null flag becomes false. toSelfConversationTagInfo reads this flag back from isTop.
 */
internal fun com.elvaren.momarsd.clientlike.model.ConversationTagInfo.toRongConversationTagInfo(): io.rong.imlib.model.ConversationTagInfo {
    return io.rong.imlib.model.ConversationTagInfo(this.tagInfo.toRongTagInfo(), this.boolean ?: false)
}

/**
 * Returns null for types outside Private, System and Group. Callers must handle a null result.
 */
internal fun ConversationType.toRongConversationType(): io.rong.imlib.model.Conversation.ConversationType? {
    return when (this) {
        ConversationType.Private -> io.rong.imlib.model.Conversation.ConversationType.PRIVATE
        ConversationType.System -> io.rong.imlib.model.Conversation.ConversationType.SYSTEM
        ConversationType.Group -> io.rong.imlib.model.Conversation.ConversationType.GROUP
        else -> null
    }
}

/**
 * BLOCK_RELATION maps to REJECTED_BY_BLACKLIST. Every other code goes by number through valueOf.
 */
internal fun IMError.toRongErrorCode(): RongIMClient.ErrorCode {
    if (this.code == ErrorCode.BLOCK_RELATION.code) {
        return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
    }
    if (this.code == ErrorCode.BLOCK_RELATION.code) {
        return RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
    }
    return RongIMClient.ErrorCode.valueOf(this.code)
}

/**
 * Gives "0" only for UN_MUTE and "1" for every other MuteType.
 */
internal fun MuteType.toRongString(): String {
    when (this) {
        MuteType.UN_MUTE -> return "0"
        else -> return "1"
    }
}

internal fun com.elvaren.momarsd.clientlike.model.TagInfo.toRongTagInfo(): io.rong.imlib.model.TagInfo {
    return io.rong.imlib.model.TagInfo(this.tagId, this.tagName)
}

/**
 * Returns null when translation throws, returns null, or yields a message with null content.
 * Unlike toRongConversation, it does not check senderUserId, type or targetId.
 */
internal fun com.elvaren.momarsd.clientlike.model.message.Message.toRongMessage(): Message? {
    var rongMessage: Message? = null
    try {
        rongMessage =
            MessageTranslator.getTranslatorBySelfMessage(this).translateToRongMessage(this)
        if (rongMessage != null && rongMessage.content == null) return null
    } catch (_: Exception) {
    }
    return rongMessage
}

internal fun io.rong.imlib.model.ConversationTagInfo.toSelfConversationTagInfo(): com.elvaren.momarsd.clientlike.model.ConversationTagInfo {
    return com.elvaren.momarsd.clientlike.model.ConversationTagInfo(this.tagInfo.toSelfTagInfo(), this.isTop)
}

/**
 * Any Rong type other than PRIVATE, SYSTEM or GROUP becomes Private. This differs from
 * toRongConversationType, which returns null for unknown types, so a round trip is not guaranteed
 * to give back the same type.
 */
internal fun Conversation.ConversationType.toSelfConversationType(): ConversationType {
    return when (this) {
        Conversation.ConversationType.PRIVATE -> ConversationType.Private
        Conversation.ConversationType.SYSTEM -> ConversationType.System
        Conversation.ConversationType.GROUP -> ConversationType.Group
        else -> ConversationType.Private
    }
}

/**
 * Returns null if no translator is found or translation throws, because every exception is
 * swallowed.
 */
internal fun io.rong.imlib.model.Message.toSelfMessage(): com.elvaren.momarsd.clientlike.model.message.Message? {
    var selfMessage: com.elvaren.momarsd.clientlike.model.message.Message? = null
    try {
        selfMessage = MessageTranslator.getTranslatorByRongMessage(this).translateToSelfMessage(this)
    } catch (_: Exception) {
    }
    return selfMessage
}

internal fun io.rong.imlib.model.TagInfo.toSelfTagInfo(): com.elvaren.momarsd.clientlike.model.TagInfo {
    return com.elvaren.momarsd.clientlike.model.TagInfo(this.tagId, this.tagName)
}

/**
 * A lighter check than Message.isValid: it requires only a type and a non-empty targetId.
 */
internal fun Conversation.isValid(): Boolean {
    if (this.conversationType == null) return false
    if (this.targetId.isNullOrEmpty()) return false

    return true
}

/**
 * Returns the block's result when true and null when false, so a null result can also come from a
 * block that returned null.
 */
internal fun <R> Boolean.yes(block: () -> R): R? {
    return if (this) block() else null
}

/**
 * Runs block only when true and returns nothing.
 */
internal fun Boolean.yes(block: () -> Unit) {
    if (this) block()
}
