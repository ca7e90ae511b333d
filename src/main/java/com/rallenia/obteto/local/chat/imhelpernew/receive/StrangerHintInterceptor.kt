/*
 * Inserts a one-time reminder into a chat with a stranger. The reminder is a link-tip message that
 * opens the stranger's profile page. insertStrangerHintMessageIfNeed first reads the chat list
 * entry, which must still have strangerHintStatus 0. It then takes the latest stored message and
 * runs the caller's check on it. If the check passes, it calls insertLinkHintMessage to build and
 * store the tip. It then sets the entry's status to 1, so the tip is added only once per chat.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsCenterMessage
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.getChatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatType
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * 陌生人消息拦截
 */
class StrangerHintInterceptor : IReceiveInterceptor {
    companion object {
        val TAG = "StrangerHintInterceptor"

        /**
         * Wraps the content key and links in a LinkTipsCenterMessage, converts it to a chat model
         * and writes it to the chat DB. It returns the stored model, or null when conversion
         * fails.
         */
        fun insertLinkHintMessage(
            time: Long,
            contentKey: String,
            sid: String,
            rid: String,
            chatWithId: String,
            conversationType: Conversation.ConversationType,
            safeLinks: List<SafeHelpLink>
        ): BaseChatModel? {
            val information: LinkMessage = LinkTipsCenterMessage().apply {
                this.contentKey = contentKey
                // The message gets its own ArrayList copy of safeLinks instead of holding the
                // caller's list.
                this.links = ArrayList<SafeHelpLink>().apply { addAll(safeLinks) }
            }
            // Adds one millisecond so the tip sorts just after the message whose time was passed
            // in.
            val time = time + 1
            // If the body cannot be built, nothing is written and the caller sees null.
            val messageBody = MessageConverter.convertToBody(information, conversationType) ?: return null
            // GROUP conversations get 1006 and every other type gets 1005. The shifted time below
            // is used for both time arguments.
            val chatType = if (conversationType == Conversation.ConversationType.GROUP) 1006 else 1005
            return MessageConverter.buildChatModel(
                chatType,
                1042,
                0,
                chatWithId,
                messageBody,
                time,
                time,
                sid,
                rid,
                1,
                toChatType(conversationType),
                MessageConverter.getTagNameFromMessageContent(information) ?: ""
            ).apply {
                sendStatus = 1
                readFlag = 1
            }.also {
                // The insert runs only after the model is fully built and flagged, so the stored
                // row already has sendStatus and readFlag set.
                getChatDBHelper().insertChatDBModel(it)
            }

        }

        /**
         * 插入陌生人消息提醒
         */
        fun insertStrangerHintMessageIfNeed(
            targetId: String,
            conversationType: Conversation.ConversationType,
            name: String,
            contentKey: String,
            firstModelCheck: (BaseChatModel?) -> Boolean = { false }
        ): Message? {
            // The chat list entry holds strangerHintStatus. If there is no entry, no tip is
            // inserted.
            val model = getChatDBHelper().quertyChatListModel(
                targetId.toChatWithId(conversationType),
                toChatType(conversationType)
            )
            // Status 0 means no tip has been added yet. Any other value, or a missing entry,
            // returns null.
            if (model != null && model.strangerHintStatus == 0) {
                val lastMessages = getChatDBHelper().queryChatDBModelsByOrder(
                    targetId.toChatWithId(conversationType),
                    0,
                    true,
                    -1,
                    1,
                    toChatType(conversationType),
                    listOf(
                        "ZL:failmsg",
                        "ZL:ChatAssiRecommendMessage",
                        "ZL:LinkTipsMessage"
                    )
                )?.firstOrNull()
                // The default check rejects everything, so callers must pass their own. It is the
                // only guard before the !! below, so it must return false for a null model.
                if (!firstModelCheck(lastMessages)) {
                    return null
                }
                // Example: if the latest message has receiveTime 1000, this gives 1001.
                // insertLinkHintMessage then stores the tip at 1002.
                val time = lastMessages!!.receiveTime + 1
                // Joins the content key and the name with a fixed separator text into one content
                // string.
                val content = "$contentKey\\x7F$name"
                val sid = targetId
                val rid = UserInfoServiceManager.getUserId()
                val chatWithId = targetId.toChatWithId(conversationType)
                // A single link in #727EAE whose JSON points to profile_page with type "0" and the
                // stranger's userid.
                val safeLinks = arrayListOf<SafeHelpLink>().apply {
                    add(SafeHelpLink().apply {
                        color = "#727EAE"
                        link = JSONObject().apply {
                            put("path", "profile_page")
                            put("params", JSONObject().apply {
                                put("type", "0")
                                put("userid", targetId)
                            })
                        }.toString()
                    })
                }
                val chatModel = insertLinkHintMessage(
                    time,
                    content,
                    sid,
                    rid,
                    chatWithId,
                    conversationType,
                    safeLinks
                )
                // The status is set to 1 only after a successful insert, so a failed conversion
                // leaves it at 0 and a later call can try again.
                if (chatModel != null) {
                    model.strangerHintStatus = 1
                    getChatDBHelper().updateChatListModel(model)
                    MDLog.d(TAG, "insertStrangerHintMessageIfNeed success targetId:$targetId")
                    return MessageConverter.convert(chatModel)
                }
            }
            return null
        }
    }

    private var disposableContainer = CompositeDisposable()

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {}
}
