/*
 * Flattens chat-library Message objects into SpaceChatMessage view records, with one converter for
 * each group kind and a rich-tip variant. Each converter copies direction, sender, target and sent
 * time, and looks up the sender's nickname in the group's members. It then derives text or an
 * image path from the content's runtime type. Sent status becomes codes that match MessageState,
 * and the source Message is kept in message. The teen-hint branches rewrite the Message's content
 * and objectName in place, so some converters change the Message they are called on.
 */
package com.rallenia.obteto.local.floating.bean

import android.net.Uri
import android.text.TextUtils
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.ChatTipWarnMsg
import com.rallenia.obteto.local.chat.bean.RichTipMessage
import com.rallenia.obteto.local.map.bean.FieldGroupBean
import com.rallenia.obteto.local.model.GroupConversationBean

/**
 * Every field has a default value, so the converters start from an empty instance and fill in only
 * what they need. state holds MessageState codes.
 */
class SpaceChatMessage(
    var content: String = "",
    var targetId: String = "",
    var senderId: String = "",
    var senderName: String = "",
    var isSender: Boolean = false,
    var messageType: String = "",
    var time: Long = 0,
    var state: Int = 0,
    var message: Message? = null,
    var oldContent: String = "",
    var msgId: String = "",
    var receiveTime: Long = 0,
    var fallBackUrl: String = ""
)

/**
 * Sets header fields and state but never content, so content keeps its default. senderUserId is
 * looked up without an emptiness check.
 */
fun Message.buildRichTipMessage(groupBean: GroupConversationBean): SpaceChatMessage {
    val spaceChatMessage = SpaceChatMessage()
    val messageContent = content
    spaceChatMessage.isSender = Message.MessageDirection.SEND == messageDirection
    spaceChatMessage.senderId = senderUserId
    spaceChatMessage.targetId = targetId
    spaceChatMessage.messageType = objectName
    spaceChatMessage.senderName = groupBean.getMember(senderUserId)?.getNickname() ?: ""
    spaceChatMessage.time = sentTime
    val user = messageContent.userInfo
    /**
     * This runs after the nickname lookup, so a non-empty userInfo name on the content replaces
     * the member nickname.
     */
    if (user != null && user.name.isNotNullOrEmpty()) spaceChatMessage.senderName = user.name
    spaceChatMessage.state = when (sentStatus) {
        Message.SentStatus.CANCELED -> {
            3
        }

        Message.SentStatus.FAILED -> {
            1
        }

        Message.SentStatus.SENDING -> {
            2
        }

        else -> {
            0
        }
    }
    spaceChatMessage.message = this
    return spaceChatMessage
}

/**
 * Sender id and name are filled only when senderUserId is non-empty; otherwise they keep their
 * defaults. Unlike the field converter, this one also copies uId and receivedTime.
 */
fun Message.convertToEventSpaceMessage(groupBean: GroupConversationBean): SpaceChatMessage {
    val spaceChatMessage = SpaceChatMessage()
    val messageContent = content
    spaceChatMessage.isSender = Message.MessageDirection.SEND == messageDirection
    if (!TextUtils.isEmpty(senderUserId)) {
        spaceChatMessage.senderId = senderUserId
        spaceChatMessage.senderName = groupBean.getMember(senderUserId)?.getNickname() ?: ""
    }
    spaceChatMessage.targetId = targetId
    spaceChatMessage.messageType = objectName
    spaceChatMessage.time = sentTime
    spaceChatMessage.msgId = uId
    spaceChatMessage.receiveTime = receivedTime

    when {
        // A teen-hint message has its content swapped for a RichTipMessage holding the localized
        // underage tip, and objectName is renamed on both the Message and the record. In this
        // branch content and the userInfo override are skipped.
        MessageProcessorUtils.isTeenagerHintMessage(this) -> {
            val tipContent = RichTipMessage()
            tipContent.setContent(MainApp.instance.getString(R.string.message_chat_tips_underage))
            this.content = tipContent
            objectName = "ZL:RichTipMessage"
            spaceChatMessage.messageType = "ZL:RichTipMessage"
        }

        else -> {
            // messageContent was captured before any rewrite, so this reads the original content's
            // userInfo.
            val user = messageContent.userInfo
            if (user != null && user.name.isNotNullOrEmpty()) spaceChatMessage.senderName =
                user.name
            spaceChatMessage.content = when (messageContent) {
                is TextMessage -> {
                    messageContent.content ?: ""
                }

                is ImageMessage -> {
                    if (messageContent.thumUri == null || TextUtils.isEmpty(messageContent.thumUri.toString())) {
                        messageContent.mediaUrl
                    } else {
                        messageContent.thumUri
                    }.run {
                        when (this?.scheme) {
                            "file" -> this.path
                            else -> this?.toString()
                        }
                    } ?: ""
                }

                is ChatTipWarnMsg -> messageContent.showText!!
                else -> ""
            }
        }
    }
    // The mapping mirrors MessageState: CANCELED goes to CANCEL 3, FAILED to ERROR 1, SENDING to
    // PROGRESS 2, and any other status to NORMAL 0.
    spaceChatMessage.state = when (sentStatus) {
        Message.SentStatus.CANCELED -> {
            3
        }

        Message.SentStatus.FAILED -> {
            1
        }

        Message.SentStatus.SENDING -> {
            2
        }

        else -> {
            0
        }
    }
    spaceChatMessage.message = this
    return spaceChatMessage
}

/**
 * This works like the event converter, with three differences: uId and receivedTime are not
 * copied, the teen-hint branch renames objectName to "ZL:failmsg", and messageType is set inside
 * each branch.
 */
fun Message.convertToFieldMessage(groupBean: FieldGroupBean): SpaceChatMessage {
    val spaceChatMessage = SpaceChatMessage()
    val messageContent = content
    spaceChatMessage.isSender = Message.MessageDirection.SEND == messageDirection
    if (!TextUtils.isEmpty(senderUserId)) {
        spaceChatMessage.senderId = senderUserId
        spaceChatMessage.senderName = groupBean.getMember(senderUserId)?.nickname ?: ""
    }
    spaceChatMessage.targetId = targetId
    spaceChatMessage.time = sentTime

    when {
        MessageProcessorUtils.isTeenagerHintMessage(this) -> {
            val tipContent = RichTipMessage()
            tipContent.setContent(MainApp.instance.getString(R.string.message_chat_tips_underage))
            this.content = tipContent
            objectName = "ZL:failmsg"
            spaceChatMessage.messageType = "ZL:failmsg"
        }

        else -> {
            val user = messageContent.userInfo
            if (user != null && user.name.isNotNullOrEmpty()) spaceChatMessage.senderName =
                user.name
            spaceChatMessage.messageType = objectName
            spaceChatMessage.content = when (messageContent) {
                is TextMessage -> {
                    messageContent.content ?: ""
                }

                is ImageMessage -> {
                    if (messageContent.thumUri == null || TextUtils.isEmpty(messageContent.thumUri.toString())) {
                        messageContent.mediaUrl
                    } else {
                        messageContent.thumUri
                    }.run {
                        when (this?.scheme) {
                            "file" -> this.path
                            else -> this?.toString()
                        }
                    } ?: ""
                }

                is ChatTipWarnMsg -> messageContent.showText!!
                else -> ""
            }
            // fallBackUrl always takes the full media URL, or its path for a file scheme, even
            // when content used the thumbnail. A null mediaUrl leaves fallBackUrl at its default.
            if (messageContent is ImageMessage) {
                val mediaUrl = messageContent.mediaUrl
                if (mediaUrl != null) {
                    spaceChatMessage.fallBackUrl = when (mediaUrl.scheme) {
                        "file" -> mediaUrl.path ?: ""
                        else -> mediaUrl.toString()
                    }
                }
            }
        }
    }

    spaceChatMessage.state = when (sentStatus) {
        Message.SentStatus.CANCELED -> {
            3
        }

        Message.SentStatus.FAILED -> {
            1
        }

        Message.SentStatus.SENDING -> {
            2
        }

        else -> {
            0
        }
    }
    spaceChatMessage.message = this
    return spaceChatMessage
}

/**
 * Detects the tip by an objectName of "ZL:failmsg", the name the field converter's hint branch
 * writes, instead of calling MessageProcessorUtils. senderId is copied without an emptiness check,
 * and no userInfo name overrides the nickname.
 */
fun Message.convertToFloatingMessage(groupBean: FloatingGroupBean): SpaceChatMessage {
    val spaceChatMessage = SpaceChatMessage()
    val messageContent = content
    spaceChatMessage.isSender = Message.MessageDirection.SEND == messageDirection
    spaceChatMessage.senderId = senderUserId
    spaceChatMessage.targetId = targetId
    spaceChatMessage.messageType = objectName
    spaceChatMessage.time = sentTime

    when {
        "ZL:failmsg" == objectName -> {
            val tipContent = RichTipMessage()
            tipContent.setContent(MainApp.instance.getString(R.string.message_chat_tips_underage))
            this.content = tipContent
            objectName = "ZL:RichTipMessage"
            spaceChatMessage.messageType = "ZL:RichTipMessage"
        }

        else -> {
            spaceChatMessage.senderName = groupBean.getMember(senderUserId)?.nickname ?: ""
            spaceChatMessage.content = when (messageContent) {
                is TextMessage -> {
                    messageContent.content ?: ""
                }

                is ImageMessage -> {
                    // Only thumUri is used, with no mediaUrl fallback, so a null thumbnail gives
                    // "".
                    messageContent.thumUri.run {
                        when (this?.scheme) {
                            "file" -> this.path
                            else -> this?.toString()
                        }
                    } ?: ""
                }

                else -> ""
            }
        }
    }

    // Same status-to-MessageState mapping as the other converters.
    spaceChatMessage.state = when (sentStatus) {
        Message.SentStatus.CANCELED -> {
            3
        }

        Message.SentStatus.FAILED -> {
            1
        }

        Message.SentStatus.SENDING -> {
            2
        }

        else -> {
            0
        }
    }
    spaceChatMessage.message = this
    return spaceChatMessage
}
