/*
 * Handles recall notices of mType 1048 by looking up the recalled message locally and updating it.
 * The change then goes out to the recall listener, the chat service, the chat list and an
 * XBaseEvent.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.model.Message
import com.md.message.RecallNotificationMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.post

class RecallInterceptor : IReceiveInterceptor {
    val TAG = "MDIM.RecallInterceptor"


    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // Any exception in the chain is logged and swallowed, so the later notifications are
        // skipped for that message.
        try {
            if (1048 == chatModel.mType) {
                val msgRecall = chatModel.message as? MdImBody.MsgRecall
                if (msgRecall == null) return
                // Recall results outside 0 to 2 are ignored.
                if (msgRecall.recallResult !in 0..2) return
                //是我自己并且撤回结果发生了改变
                if (chatModel.sid != UserInfoServiceManager.getUserId() || msgRecall.recallResult == 2) {
                    // Reached when sid is not the current user, or for any sender when
                    // recallResult is 2; the lookup is by msgId within this chat.
                    val chatDBModel = chatDBHelper.queryChatDBModel(chatModel.chatWithId, chatModel.chatType, msgRecall.msgId, arrayListOf(0, 1))

                    MDLog.d(TAG, "handleRecallMessage chatDBModel ${chatDBModel?.msgid} recall $msgRecall recall sid = ${chatModel?.sid}")
                    // The fourth argument is the negation of selfRecall, and the fifth is true for
                    // every result except 1.
                    val recallMessage = RecallNotificationMessage(chatModel.sid, 0L, "", !msgRecall.selfRecall, msgRecall.recallResult != 1)

                    // If the row is not found locally, recalledMessage stays null and the listener
                    // is skipped, but notifyRecallMessage still runs.
                    val recalledMessage = if (chatDBModel == null) {
                        null
                    } else {
                        // 再进行撤回处理
                        chatDBHelper.updateChatDBModel(chatDBModel)
                        MessageConverter.convert(chatDBModel).apply {
                            ChatServiceManager.getInstance().getmOnRecallMessageListener().onMessageRecalled(this, recallMessage)
                        }
                    }

                    ChatServiceManager.getInstance().notifyRecallMessage(
                        MessageConverter.getConversationTypeByChatType(chatModel), IMManagerNew.getInstance().chatWithIdToTargetId(chatModel),
                        msgRecall.msgId, recallMessage,
                        recalledMessage, msgRecall.recallResult
                    )

                    IMUtils.notifyChatListRefresh()
                    // Event carrying msgId and recallResult, posted even when no local row
                    // existed.
                    post(XBaseEvent("kMessageRecallUpdate", JSONObject().put("msgId", msgRecall.msgId).put("recallResult", msgRecall.recallResult)))
                }
            }
        } catch (e: Exception) {
            MDLog.d(TAG, "handleRecallMessage error $e")
        }
    }
}
