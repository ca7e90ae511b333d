/*
 * Hooks the chat SDK's interception points for conversations other than groups. Image and
 * outgoing-send interception hand the decision to strangerMessageManager's limitMessage and
 * filterMessage, while group conversations and null input are never intercepted. Received messages
 * are never intercepted either; they only update stranger bookkeeping.
 */
package com.ralvifen.local.imMessage.stranger

import com.ralvifen.common.chat.MessageInterceptor
import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import service.friend.friendRelationManager

class StrangerMessageInterceptor : MessageInterceptor {


    /**
     * Received messages with these object names never reset the stored relation.
     */
    val receiveFilterMessage by lazy { arrayOf("ZL:LinkTipsMessage", "ZL:PassiveAction", "ZL:InputStatus", "ZL:ActiveActionSynchronize", "ZL:ConversationStatus") }


    override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean = if (message == null) {
        false
    } else {
        if (message.message.conversationType == Conversation.ConversationType.GROUP) {
            false
        } else {
            strangerMessageManager.limitMessage(message)
        }
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper?): Boolean  = if (msg?.message == null) {
        false
    } else {
        if (msg.message!!.conversationType == Conversation.ConversationType.GROUP) {
            false
        } else {
            strangerMessageManager.filterMessage(msg)
        }
    }

    override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean = if (message == null) {
        false
    } else {
        if (message.conversationType == Conversation.ConversationType.GROUP) {
            false
        } else if (friendRelationManager.isFriend(message.targetId)) {
            false
        } else if (message.messageDirection == Message.MessageDirection.SEND) {
            strangerMessageManager.addStranger(message.targetId)
            false
        } else if (receiveFilterMessage.contains(message.objectName)) {
            false
        } else if (friendRelationManager.getRelation(message.targetId) == null) {
            false
        } else {
            friendRelationManager.updateRelation(message.targetId, 0)
            false
        }
    }
}
