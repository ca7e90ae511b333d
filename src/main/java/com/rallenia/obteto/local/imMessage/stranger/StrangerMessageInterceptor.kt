/*
 * Hooks received and sent IM messages in one-to-one conversations, delegating stranger handling to
 * strangerMsgManager and friendRelationManager. Group messages return false in every hook. Friends
 * return false on receive.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import service.friend.friendRelationManager

class StrangerMessageInterceptor : MessageInterceptor {

    private val receiveFilterMessage: Array<String> by lazy {
        arrayOf(
            "ZL:LinkTipsMessage",
            "ZL:PassiveAction",
            "ZL:InputStatus",
            "ZL:ActiveActionSynchronize",
            "ZL:ConversationStatus"
        )
    }

    /**
     * Always returns false and acts only through side effects on the two managers.
     */
    override fun interceptReceivedMessage(
        message: Message?, left: Int,
        hasPackage: Boolean,
        offline: Boolean,
    ): Boolean {
        message ?: return false
        if (message.conversationType == Conversation.ConversationType.GROUP) return false
        val fromId = message.targetId
        // Friends are skipped before any stranger bookkeeping.
        if (friendRelationManager.isFriend(fromId)) return false
        // An outgoing message records its target as a stranger with insertStranger. No update to
        // the stranger info follows.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            strangerMsgManager.insertStranger(fromId)
            return false
        }

        // Incoming messages with these object names leave the stranger info untouched.
        if (receiveFilterMessage.contains(message.objectName)) return false
        friendRelationManager.getStrangerInfo(fromId) ?: return false
        // Runs only when stranger info already exists for the sender. It updates that info with 0.
        friendRelationManager.updateStrangerInfo(fromId, 0)
        return false

    }

    override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean {
        message ?: return false
        if (message.message.conversationType == Conversation.ConversationType.GROUP) return false
        // The result comes from strangerMsgManager, so it decides whether image messages to
        // strangers are stopped.
        return strangerMsgManager.interceptSendMediaMessage(message)
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper?): Boolean {
        val message = msg?.message ?: return false
        if (message.conversationType == Conversation.ConversationType.GROUP) {
            return false
        }
        // The send decision for non-group messages comes entirely from strangerMsgManager.
        val sendMessage = strangerMsgManager.interceptOnSendMessage(msg)
        return sendMessage
    }
}
