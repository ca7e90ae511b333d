/*
 * Adds an underage-warning tip to chats for teenage users. Each chat list entry's
 * teenagerHintStatus records whether the tip has been shown. On a received group invitation or
 * group-creation message, notifyMessageReceive first checks that the current user is among the
 * invitees. It then reads the status, builds the tip without saving it, and retargets it to the
 * group in extendGid one millisecond after the trigger. Finally it saves the tip and sets the
 * status to 1. The static helpers can also be used on their own to build, query and mark the tip
 * for any conversation.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.utils.IMUtils
import com.md.imlib.model.Conversation.ConversationType
import com.md.imlib.model.Message
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.GroupExactlyCreateMessage
import com.rallenia.obteto.local.chat.entity.FailMessage
import com.rallenia.obteto.local.chat.entity.GroupInvitationMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.getChatDBHelper
import utils.UserInfoServiceManager

class TeenagerHintInterceptor : IReceiveInterceptor {
    companion object {
        val TAG = "GroupMessageInterceptor"

        /**
         * Builds a received FailMessage carrying the underage tip text, sent by the current user
         * with a fresh uId. It saves the message to the DB unless saveToDB is false, and returns
         * null when no tip is due.
         */
        fun buildTeenagerHintMessage(
            teenagerHintStatus: Int,
            targetId: String,
            conversationType: ConversationType,
            from: String,
            saveToDB: Boolean = true,
        ): Message? {
            // Only status 0 produces a tip. A fixed target id is always skipped as well.
            if (teenagerHintStatus != 0 || "8krolRjjgqOHW5c" == targetId) {
                return null
            }
            val message = FailMessage.ofMessage(MainApp.getInstance().getString(R.string.message_chat_tips_underage))
            message.status = -1
            return Message.obtain(targetId, conversationType, message).apply {
                senderUserId = UserInfoServiceManager.getUserId()
                messageDirection = Message.MessageDirection.RECEIVE
                receivedTime = System.currentTimeMillis()
                objectName = "ZL:failmsg"
                uId = IMUtils.getMID()
                sentStatus = Message.SentStatus.SENT
            }.also {
                // Callers that still need to change the target or time pass false, and save the
                // message themselves afterwards.
                if (saveToDB) {
                    IMManagerNew.getInstance().saveMessageToDB(it)
                }
                MDLog.d(
                    TAG,
                    "buildTeenagerHintMessage: targetId = $targetId conversationType = $conversationType from = $from"
                )
            }
        }

        /**
         * 查询teenagerHintStatus
         */
        fun queryTeenagerHintStatus(targetId: String, conversationType: ConversationType): Int {
            // 非青少年或官方服务号不处理
            if (!UserInfoServiceManager.isTeenager() || "8krolRjjgqOHW5c" == targetId) {
                // Returns 1 for non-teen users and the fixed id, so callers treat these chats as
                // already hinted.
                return 1
            }
            val model = getChatDBHelper().quertyChatListModel(
                IMManagerNew.getInstance().targetIdToChatWithId(targetId, conversationType),
                MessageConverter.getChatTypeByConversationType(conversationType)
            )
            // If there is no chat list entry, the result is 0, so a brand-new chat still gets the
            // tip.
            return model?.teenagerHintStatus ?: 0
        }

        // 更新青少年提醒状态
        fun updateHasHintTeenagerMessage(targetId: String, conversationType: ConversationType) {
            // Sets the stored status to 1 for this chat, so queryTeenagerHintStatus stops
            // returning 0.
            getChatDBHelper().updateTeenagerStatus(
                IMManagerNew.getInstance().targetIdToChatWithId(targetId, conversationType),
                MessageConverter.getChatTypeByConversationType(conversationType),
                1,
                null
            )
        }
    }

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // Only the group invitation and group creation names are handled; every other message is
        // ignored.
        when (chatModel.messageName) {
            "ZL:GroupInvitation", "ZL:GroupExactlyCreate" -> {
                handleGroupCreateOrInviteMessage(
                    chatModel,
                    message,
                    message.targetId,
                    message.conversationType,
                    chatModel.messageName == "ZL:GroupInvitation"
                )
            }

            else -> null
        }
    }

    /**
     * 处理建群或群邀请消息
     */
    private fun handleGroupCreateOrInviteMessage(
        chatModel: BaseChatModel,
        message: Message,
        targetId: String,
        conversationType: ConversationType,
        isGroupInvite: Boolean
    ) {
        // 内容类型不符时不做受邀人校验
        val isInvitees = kotlin.run {
            // When the content has the expected class, the user counts as invited only if their id
            // is in invitees. Any other content class is treated as invited.
            val content = message.content
            if (isGroupInvite) {
                if (content is GroupInvitationMessage) {
                    return@run content.invitees.any { it.id == UserInfoServiceManager.getUserId() }
                }
                return@run true
            }
            if (content is GroupExactlyCreateMessage) {
                return@run content.invitees.any { it.id == UserInfoServiceManager.getUserId() }
            }
            true
        }
        if (!isInvitees) {
            return
        }
        // The status is read under the original message's target and type, and it is later written
        // under those same keys, not under extendGid.
        val teenagerHintStatus = queryTeenagerHintStatus(targetId, conversationType)
        if (teenagerHintStatus != 0) {
            return
        }
        // The message is not saved yet, because its sender, type, target and time are replaced
        // next.
        buildTeenagerHintMessage(
            teenagerHintStatus,
            targetId,
            conversationType,
            "handleGroupCreateOrInviteMessage_${chatModel.messageName}",
            saveToDB = false
        )?.apply {
            senderUserId = chatModel.sid
            this.conversationType = ConversationType.GROUP
            // The tip is moved to the group in extendGid as a GROUP conversation. It is timed at
            // the trigger's receiveTime + 1, for example 5000 becomes 5001.
            this.targetId = chatModel.extendGid
            this.receivedTime = chatModel.receiveTime + 1
        }?.also {
            // The converted model is saved rather than the Message. This lets extendGid,
            // visibility and receive time be set on the stored row.
            val cm = MessageConverter.convert(it)
            cm.extendGid = chatModel.extendGid
            cm.msgVisibility = 0
            cm.receiveTime = chatModel.receiveTime + 1
            IMManagerNew.getInstance()
                .saveMessageToDB(cm)
            // The chat is marked only after the save, so the next invitation in the same chat adds
            // no second tip.
            updateHasHintTeenagerMessage(targetId, conversationType)
        }
    }
}
