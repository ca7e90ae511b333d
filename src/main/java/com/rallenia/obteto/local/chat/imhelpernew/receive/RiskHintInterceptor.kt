/*
 * Turns a received risk tip into a local hint message with two links, one to report the chat and
 * one to feedback settings, placed next to the stored chat record the tip points at.
 * notifyMessageReceive filters to mType 15 with tipsType 1 and hands off to handleRiskTip.
 * handleRiskTip finds the record, inserts the hint through StrangerHintInterceptor, binds the
 * record to the hint's id, saves it and posts a BindMsgIdEvent. The companion builder gives the
 * same content key and links as an unsaved LinkTipsCenterMessage.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.chat.bean.LinkTipsCenterMessage
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.chat.event.BindMsgIdEvent
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toTargetId

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * @desc : 风险提示消息处理
 */
class RiskHintInterceptor() : IReceiveInterceptor {

    /**
     * Log tag passed to MDLog when a hint is inserted.
     */
    val TAG = "MDIM.RiskHintInterceptor"

    /**
     * JSONObject.put can throw JSONException, so it is declared here and on notifyMessageReceive.
     */
    @Throws(JSONException::class)
    private fun handleRiskTip(chatModel: BaseChatModel, message: Message, msg: ObtetoImBody.MsgRiskTips) {

        // Looks up the record the tip refers to by the tip's msgId, not by the tip's own id; if no
        // record is found the tip is dropped with no hint.
        val model = chatDBHelper.queryChatDBModel(chatModel.chatWithId, chatModel.chatType, msg.msgId)
        if (model != null) {
            val receiveTime = model.receiveTime
            val sid = model.sid
            val rid = model.rid
            val chatWithId = model.chatWithId

            // chatType 0 gives PRIVATE; every other value, not only 1, gives GROUP.
            val conversationType = if (chatModel.chatType == 0) {
                Conversation.ConversationType.PRIVATE
            } else {
                Conversation.ConversationType.GROUP
            }

            val links = arrayOf(
                SafeHelpLink().apply {
                    color = "#727EAE"
                    this.link = JSONObject().apply {
                        put("path", "report")
                        put("params", JSONObject().apply {
                            put("reportedType", "REPORT_CHAT")
                            put("reportedUserId", model.chatWithId)
                            // The group branch reads the stored model's chatType, while
                            // conversationType above reads the incoming chatModel's.
                            if (model.chatType == 1) {
                                put("processKey", "IM_Group_Chat_Report")
                                // reportedContent is stored as a JSON string inside params, not as
                                // a nested object.
                                put("reportedContent", mapOf(
                                    "groupId" to model.chatWithId,
                                    "groupType" to 1
                                ).toJson())
                                // put replaces the reportedUserId set above, so group reports
                                // carry chatWithId.toTargetId(1) instead of the raw chatWithId.
                                put("reportedUserId", model.chatWithId.toTargetId(1))
                            } else {
                                put("processKey", "IM_Report")
                            }
                        })
                    }.toString()
                },
                SafeHelpLink().apply {
                    color = "#727EAE"
                    // Second link opens setting_feedback with an empty params object.
                    this.link = JSONObject().apply {
                        put("path", "setting_feedback")
                        put("params", JSONObject().apply {

                        })
                    }.toString()
                }
            )

            //本地插入提示消息
            val hintModel = StrangerHintInterceptor.insertLinkHintMessage(
                time = receiveTime,
                contentKey = "message_chat_private_chat_risky_message",
                sid = sid,
                rid = rid,
                chatWithId = chatWithId,
                conversationType = conversationType,
                safeLinks = arrayListOf(*links)
            )

            //刷新数据库的msgId 和本地model bindingId
            if (hintModel != null) {
                // The hint's id becomes the record's bindingId, and the incoming Message takes the
                // hint's id and receive time, so later code handling this Message sees the hint,
                // not the tip.
                model.bindingId = hintModel.id
                message.messageId = hintModel.id
                message.receivedTime = hintModel.receiveTime
                MDLog.d(TAG, "notifyMessageReceive: insert risk hint message $hintModel")
                // Saved after bindingId is set, so the stored record keeps the link to the hint.
                chatDBHelper.updateChatDBModel(model)

                // The event carries the original record's msgid and the new hint id, so listeners
                // can pair them.
                EventBus.getDefault().post(BindMsgIdEvent(model.msgid, hintModel.id))
            }
        }
    }

    @Throws(JSONException::class)
    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // Only mType 15 is handled; every other type passes through untouched.
        if (chatModel.mType == 15) {
            // 风险提示
            val protoMessage = chatModel.message
            if (protoMessage is ObtetoImBody.MsgRiskTips) {
                val tips = protoMessage
                // Only tipsType 1 gets a hint; other tip types are ignored.
                if (tips.tipsType == 1) {
                    handleRiskTip(chatModel, message, tips)
                }
            }
        }
    }

    companion object {

        /**
         * 构建风险提示消息
         */
        fun buildRiskTipLinkTipMessage(chatWithId: String, chatType: Int): LinkTipsCenterMessage {
            // Builds only the message content; it is neither inserted nor saved here.
            val message = LinkTipsCenterMessage()
            message.contentKey = "message_chat_private_chat_risky_message"

            val list = arrayListOf<SafeHelpLink>()
            val links = arrayOf(
                SafeHelpLink().apply {
                    color = "#727EAE"
                    this.link = JSONObject().apply {
                        put("path", "report")
                        put("params", JSONObject().apply {
                            put("reportedType", "REPORT_CHAT")
                            put("reportedUserId", chatWithId)
                            // chatType 1 selects the group report and overrides reportedUserId,
                            // matching the branch in handleRiskTip.
                            if (chatType == 1) {
                                put("processKey", "IM_Group_Chat_Report")
                                put("reportedContent", mapOf(
                                    "groupId" to chatWithId,
                                    "groupType" to 1
                                ).toJson())
                                put("reportedUserId", chatWithId.toTargetId(1))
                            } else {
                                put("processKey", "IM_Report")
                            }
                        })
                    }.toString()
                },
                SafeHelpLink().apply {
                    color = "#727EAE"
                    this.link = JSONObject().apply {
                        put("path", "setting_feedback")
                        put("params", JSONObject().apply {

                        })
                    }.toString()
                }
            )
            list.addAll(arrayListOf(*links))
            message.links = list
            return message
        }
    }
}
