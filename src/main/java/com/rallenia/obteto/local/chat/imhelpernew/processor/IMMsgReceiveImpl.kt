/*
 * Prepares incoming chat models before they are stored, passes live and offline messages on to
 * listeners and the Unity layer, and handles control messages by their type. onBeforeChatModelSave
 * runs a fixed sequence on each model: read flags, tag name, send-fail rewrite, visibility, then
 * echo local status. Later steps see fields set by earlier ones; for example,
 * setMessageVisibilityReadFlag branches on the messageName set just before it. The offline hooks
 * run setMessageLocalStatus again and write a model back through chatDBHelper only when it
 * changed. Send failures, from a risk message or a fail-type body, end in
 * onMessageSendFailResponse.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import android.text.TextUtils
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.eh.proto.ObtetoImConstant
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMessageReceiveProcessor
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.getEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.utils.LogUploader
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.imMessage.stranger.strangerMsgManager
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.push.agent.common.ThreadUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONArray
import org.json.JSONObject
import service.friend.FriendRelationManager
import utils.UserInfoServiceManager
import zap.post
import zap.unity.UnityRequest

/**
 * Keeps no per-message state between calls; the only field is the log tag used by every MDLog call
 * here.
 */
class IMMsgReceiveImpl : IMMessageReceiveProcessor {
    val TAG = "MDIM.IMMsgReceiveImpl"

    /**
     * Static and public, so both rules can be applied to a model without a processor instance.
     */
    companion object {
        /**
         * 根据消息类型设置聊天消息的可见状态
         *
         */
        fun setMessageVisibilityReadFlag(chatModel: BaseChatModel) {
            // Decodes the content once from type, format and raw message; only the ActiveAction
            // and SoulmateMatchResult branches below read it.
            val content = MessageConverter.convertToMessageContent(
                chatModel.mType,
                chatModel.mFormat,
                chatModel.message,
                null, null, null
            )
            // A null extendGid is checked as the empty string; the return skips every later check.
            if (chatModel.messageName == "ZL:GroupInvitation" && MessageConverter.isRoomGroupMsg(
                    chatModel.extendGid ?: ""
                )
            ) {
                // Visibility 1 is the only value this method ever sets, so a model that matches no
                // branch keeps the visibility it arrived with.
                chatModel.msgVisibility = 1
                return
            }
            // A null or empty messageName leaves visibility unchanged.
            if (!TextUtils.isEmpty(chatModel.messageName)) {
                if (MessageConverter.isSpecialNotShowContent(chatModel.messageName ?: "")) {
                    chatModel.msgVisibility = 1
                } else if ("ZL:ActiveAction" == chatModel.messageName) {
                    // Hidden only when the decoded content is an ActiveActionMessage whose canShow
                    // is false; content of any other type stays visible.
                    if (content is ActiveActionMessage && !content.canShow()) {
                        chatModel.msgVisibility = 1
                    }
                } else if ("ZL:SoulmateMatchResult" == chatModel.messageName) {
                    if (content is SoulmateMatchMessage) {
                        if (!content.isMatchSuccess) {//匹配失败的不显示
                            chatModel.msgVisibility = 1
                        }
                        // Both timestamps are zeroed for every decoded match result, whether or
                        // not it succeeded.
                        chatModel.receiveTime = 0
                        chatModel.sendTime = 0
                        // For every chat except the one with this fixed id, the first model
                        // returned by a one-entry query for ZL:SoulmateMatchResult is deleted
                        // before this one is stored.
                        if (chatModel.chatWithId != "8krolRjjgqOHW5c") {//删除该会话中已有的匹配结果消息
                            val models = chatDBHelper.queryChatDBModels(
                                chatModel.chatWithId,
                                0,
                                1,
                                0,
                                listOf("ZL:SoulmateMatchResult")
                            )
                            // A null or empty query result deletes nothing.
                            models?.let {
                                it.firstOrNull()?.let { chatDBHelper.deleteChatDBModel(it) }
                            }
                        }

                    }
                }
            }
        }

        /**
         * 与上一条回声消息的showOffId相同时，将本条消息设置为不显示
         */
        fun setMessageLocalStatus(chatModel: BaseChatModel): Boolean {
            // Only echo messages are compared; any other model returns false with localStatus
            // untouched.
            if (chatModel.isEchoMessage()) {
                // Fetches one stored model in the same chat and chat type, ordered by this model's
                // receiveTime, with no message-name filter.
                val models =
                    chatDBHelper.queryChatDBModelsByOrder(
                        chatModel.chatWithId,
                        chatModel.receiveTime,
                        true,
                        0,
                        1,
                        chatModel.chatType,
                        emptyList()
                    )
                val model = models?.firstOrNull()
                if (model != null && model.isEchoMessage()) {
                    val currentMsg = chatModel.getEchoMessage()
                    val lastMsg = model.getEchoMessage()
                    if (currentMsg != null && lastMsg != null) {
                        // Both casts require the echo bodies to be MsgEcho.
                        val currentContent = currentMsg.message as ObtetoImBody.MsgEcho
                        val lastContent = lastMsg.message as ObtetoImBody.MsgEcho
                        // Example: two consecutive echoes with the same showOffId give the second
                        // localStatus 2 and return true, which the offline callers use to rewrite
                        // the stored row.
                        if (currentContent.echoCard.showOffId == lastContent.echoCard.showOffId) {
                            chatModel.localStatus = 2
                            return true
                        }
                    }
                }
            }
            return false
        }
    }


    /**
     *
     *  此为在存储数据库之前的预操作。
     *  提前设置visibility对象，使得已读状态存储入库。
     *
     *  可以在此修改插入数据库的业务数据。
     * */
    override fun onBeforeChatModelSave(message: IMMessageWrapper?, chatModel: BaseChatModel?) {
        // Marks read a message with an extendGid that is not a count group, or with countMark 1.
        if ((!TextUtils.isEmpty(chatModel?.extendGid)
                    && !MessageConverter.isCountGroupMsg(chatModel?.extendGid ?: "")) ||
            chatModel?.countMark == 1
        ) {
            chatModel?.readFlag = 1
        }
        if (chatModel?.sid == UserInfoServiceManager.userId || chatModel?.mType == 1048) {
            chatModel?.readFlag = 1
        }
        // Own messages also get sendStatus 1 unless msgStatus is 4; the second clause brings own
        // type-4 messages back in, so an own message with msgStatus 4 and type 4 still gets both
        // flags.
        if (chatModel?.sid == UserInfoServiceManager.userId && chatModel?.msgStatus != 4
            || (chatModel?.mType == 4 && chatModel?.sid == UserInfoServiceManager.userId)
        ) {
            chatModel?.readFlag = 1
            chatModel?.sendStatus = 1
        }
        // Each check here can only set readFlag to 1 and none clears it, so their order does not
        // change the result.
        if (setAsHasRead(chatModel)) {
            chatModel?.readFlag = 1
        }
        // A failure in tag naming or send-fail handling is logged, and the remaining steps still
        // run.
        if (chatModel != null) {
            try {
                chatModel.messageName = MessageConverter.getTagName(chatModel)
                handleSendFailMessage(chatModel)
            } catch (e: java.lang.Exception) {
                MDLog.e(TAG, "handleOnReceiveMessage error: ${e.message} msgId = ${message?.msgid}")
            }
        }
        chatModel?.let {
            setMessageVisibilityReadFlag(it)
        }

        // Repeats the sid, rid and chatWithId rewrite only when the body is a MsgFail, so these
        // fields are set even when handleSendFailMessage stopped early.
        chatModel?.let {
            resetInfoIfMsgSendFail(it)
        }
        // Runs last, so the echo query uses the chatWithId and receiveTime left by the earlier
        // steps.
        chatModel?.let {
            setMessageLocalStatus(it)
        }
    }


    private fun setAsHasRead(message: BaseChatModel?): Boolean {
        // True when sid is empty or the message is not a normal displayable one. A message counts
        // as normal when its type and its format are each known to either the MdIm or the Obteto
        // enum, and its type is neither 1048 nor 17. Example: mType 1048 with a known format
        // returns true.
        return TextUtils.isEmpty(message?.sid) || !((MdImConstant.MsgType.forNumber(message?.mType ?: 0) != null
                || ObtetoImConstant.MsgType.forNumber(message?.mType ?: 0) != null)
                && (MdImConstant.MsgFormat.forNumber(message?.mFormat ?: 0) != null
                || ObtetoImConstant.MsgFormat.forNumber(message?.mFormat ?: 0) != null)
                && message?.mType != 1048
                && message?.mType != 17)

    }

    /**
     * Only models with chatType 0 get topFlag from friendship: 1 when chatWithId is a bff,
     * otherwise 0. Other chat types keep their topFlag.
     */
    override fun onChatListUpdateBeforeInsert(chatModel: BaseChatModel?, chatListModel: ChatListModel?) {
        if (chatModel == null || chatListModel == null) return
        if (chatModel.chatType == 0) {
            chatListModel.topFlag = if (FriendRelationManager.instance.isBff(chatModel.chatWithId)) 1 else 0
        }
    }

    /**
     * Only the processed messages are read; originalModels is not used.
     */
    override fun onGroupOfflineReceive(originalModels: List<BaseChatModel>, messages: List<BaseChatModel>) {
        MDLog.i(TAG, "onGroupOfflineReceive: messages = ${messages.size}")
        messages.forEach {
            // Writes the model back only when setMessageLocalStatus changed it, that is, when it
            // returned true.
            if (setMessageLocalStatus(it)) {
                chatDBHelper.updateChatDBModel(it)
            }
            // Type-11 messages skip notifyMessageReceive; all others are announced with the
            // offline flag set to true.
            if (notifySingleGroupMessage(it)) {
                IMManagerNew.getInstance().notifyMessageReceive(it, true)
            }
        }
        // One event is posted after the whole batch, even for an empty batch.
        post(XBaseEvent("GroupOfflinePullSuccess", null))
    }

    override fun onGroupOfflineReceiveBeforeHandle(
        msgs: List<MdImMsg.Message>,
        recallMap: Map<String, IMMessageWrapper>
    ) {
        // Only logs sizes; the raw messages and the recall map are not changed.
        MDLog.d(TAG, "onGroupOfflineReceiveBeforeHandle: msgs = ${msgs.size} recallMap size = ${recallMap.size}")
    }


    /**
     * Unlike the group path, every message here is notified with no type filter, before the
     * safe-help check runs.
     */
    override fun onOfflineMessageReceive(messages: List<BaseChatModel>) {
        messages.forEach {
            if (setMessageLocalStatus(it)) {
                chatDBHelper.updateChatDBModel(it)
            }
                IMManagerNew.getInstance().notifyMessageReceive(it, true)
        }
        checkSafeHelpInOfflineMsgs(messages)
    }

    /**
     * 查询安全提示关联的消息，服务端返回false的，将对应的本地消息状态更新
     */
    private fun checkSafeHelpInOfflineMsgs(messages: List<BaseChatModel>) {
        // replyIdList keeps order and duplicates for the request, while replyIdMap keeps the last
        // message for each reply id.
        val replyIdList = ArrayList<String>()
        val replyIdMap = HashMap<String, Message>()
        messages.forEach {
            val message = MessageConverter.convert(it)
            if (message.content is SafeHelpMessage) {
                val safeHelpMessage = message.content as SafeHelpMessage
                // Only scene-type-one safe-help messages that carry a reply id are checked.
                if (safeHelpMessage.isSceneTypeOne && safeHelpMessage.replyId != null) {
                    replyIdList.add(safeHelpMessage.replyId)
                    replyIdMap[safeHelpMessage.replyId] = message
                }
            }
        }
        // No request is sent when the batch holds no such message.
        if (replyIdList.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["idList"] = JSONArray(replyIdList)
            NetworkManager.queryIdListStatus(map, object : BaseObserver<JSONObject?>() {
                override fun onSuccess(result: JSONObject?) {
                    super.onSuccess(result)
                    replyIdList.forEach {
                        // A null result updates nothing, but optBoolean returns false for a
                        // missing key. Example: idList [a, b] with result {a: true} updates only
                        // b.
                        if (result?.optBoolean(it) == false) {
                            replyIdMap[it]?.let {
                                // Sets localStatus 1 on the local message found by target id,
                                // conversation type and uId.
                                IMManagerNew.getInstance().updateLocalStatus(it.targetId, it.conversationType, it.uId, 1, null)
                            }
                        }
                    }
                }

                // On failure nothing is updated, so local statuses stay as they were.
                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                }
            })
        }
    }

    /**
     * Converts the failed model to a Message and reports it through the shared send-fail listener
     * with a ReceivedProfile of 0, false, false.
     */
    override fun onMessageSendFailResponse(failChatModel: BaseChatModel) {
        val msg = MessageConverter.convert(failChatModel)
        ChatServiceManager.getInstance().onReceiveMsgSendFailListener.onReceived(msg, ReceivedProfile(0, false, false))
    }

    /**
     * Fills messageName only when it is missing. The manager gets the live flag false only for a
     * non-null model, while the static listener and the Unity bridge are called even with a null
     * model.
     */
    override fun handleOnReceiveMessage(message: IMMessageWrapper, chatModel: BaseChatModel?) {
        if (chatModel != null && TextUtils.isEmpty(chatModel.messageName)) {
            chatModel.messageName = MessageConverter.getTagName(chatModel)
        }
        if (chatModel != null) {
            IMManagerNew.getInstance().notifyMessageReceive(chatModel, false)
        }
        IMMessageReceiveListener.onReceiveMessage(message, chatModel)
        IMManagerNew.getInstance().notifyMessageToUnityWithPb(chatModel, message)
    }

    override fun onReceiveMessage(message: IMMessageWrapper) {
        // Dispatches control messages by type; any type not listed here is ignored.
        when (message.mType) {
            8 -> {//服务端提示
                MDLog.d(TAG, "onReceiveMessage: TIPS_MSG_VALUE msgId = ${message.msgid}")
                // Parsing and the toast both happen inside the main-thread block.
                ThreadUtil.INST.excuteInMainThread {
                    when (val body = MessageConverter.parseMessageBody(message)) {
                        is ObtetoImBody.MsgTips -> {
                            // The localized string looked up by contentKey wins, the raw content
                            // is the fallback, and nothing is shown when both are empty.
                            var tip = MainApp.instance.getString(body.contentKey)
                            if (TextUtils.isEmpty(tip)) {
                                tip = body.content
                            }
                            if (!TextUtils.isEmpty(tip)) {
                                ToastUtils.show(tip)
                            }
                            //1: ai bot 切换
                            if (1 == body.code) {
                                // Code 1 also sends an empty JSON request to Unity, whether or not
                                // a toast was shown.
                                UnityRequest.api().aiBotRemoveOrChange(JSONObject())
                            }
                        }
                    }
                }
            }
            1047 -> {
                MDLog.d(TAG, "onReceiveMessage: PULL_APP_LOG_VALUE msgId = ${message.msgid}")
                // Requires a PullLog body; the message id is passed along with it.
                LogUploader.uploadLog((MessageConverter.parseMessageBody(message) as MdImBody.PullLog), message.msgid)
            }
            1005 -> {
                MDLog.d(TAG, "onReceiveMessage: INVALID_CONNECT_VALUE msgId = ${message.msgid}")
                // A new helper instance is created for each such message.
                GlobalAccountStateHelper().sessionOtherLogin()
            }
            9 -> {
                val body = MessageConverter.parseMessageBody(message)
                MDLog.d(TAG, "onReceiveMessage: IM_MSG_SEND_RISK_VALUE msgId = ${message.msgid} sendRisk = $body")
                when (body) {
                    is ObtetoImBody.MsgSendRisk -> {
                        //安全提示，未加好友陌生人存储
                        if (body.addStrangerList) {
                            // Stores the rid as a stranger whenever the body asks for it,
                            // independent of markMsgFail.
                            strangerMsgManager.insertStranger(body.rid)
                        }
                        if (body.markMsgFail) {
                            // Looks up the stored message by rid, chat type (0 without a gid, 1
                            // with one) and the body's msgId.
                            val msg = chatDBHelper.queryChatDBModel(
                                body.rid,
                                if (TextUtils.isEmpty(body.gid)) 0 else 1,
                                body.msgId
                            )
                            msg?.let {
                                // In order: sendStatus is set to 0, the row is saved, the chat
                                // list is refreshed from the latest model, and the failure is
                                // reported to listeners.
                                it.sendStatus = 0
                                chatDBHelper.updateChatDBModel(it)
                                chatDBHelper.queryRecentModelThenUpdateChatList(it.chatWithId, it.chatType)
                                onMessageSendFailResponse(it)
                            }
                            // Unlike the tips branch, the fallback also goes through getString
                            // with body.content as the key. The toast shows even when no stored
                            // message was found.
                            var errorMessage = MainApp.instance.getString(body.contentKey)
                            if (errorMessage.isNullOrEmpty()) {
                                errorMessage = MainApp.instance.getString(body.content)
                            }
                            if (!TextUtils.isEmpty(errorMessage)) {
                                ToastUtils.show(errorMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing after the chat list update.
     */
    override fun afterChatListUpdate() {

    }

    /**
     * True for every type except 11.
     */
    private fun notifySingleGroupMessage(chatModel: BaseChatModel): Boolean =
        chatModel.mType != 11

    /**
     * Checks the body type before rewriting, so a type-7 model with another body is left as it is.
     */
    private fun resetInfoIfMsgSendFail(chatModel: BaseChatModel) {
        if (chatModel.mType == 7) {
            val body = chatModel.message
            if (body is ObtetoImBody.MsgFail) {
                // The peer is whichever party is not the current user: rid when sid is the user,
                // sid otherwise.
                val chatWith = if (UserInfoServiceManager.userId == body.sid) body.rid else body.sid
                chatModel.sid = body.sid
                chatModel.rid = body.rid
                chatModel.chatWithId = chatWith
                MDLog.d(TAG, "resetInfoIfMsgSendFail chatModel ${chatModel.msgid} message ${chatModel.message}")
            }
        }
    }

    private fun handleSendFailMessage(chatModel: BaseChatModel) {
        if (chatModel.mType != 7) {
            return
        }
        // The cast throws when a type-7 model lacks a MsgFail body; onBeforeChatModelSave catches
        // and logs it.
        val body = chatModel.message as ObtetoImBody.MsgFail
        val chatWith = if (UserInfoServiceManager.userId == body.sid) body.rid else body.sid
        chatModel.sid = body.sid
        chatModel.rid = body.rid
        chatModel.chatWithId = chatWith
        // type becomes 1005 without a gid and 1006 with one.
        chatModel.type =
            if (TextUtils.isEmpty(body.gid)) 1005 else 1006
        // Looks up the original message by peer, chatType and the body's msgId.
        val query = chatDBHelper.queryChatDBModel(chatWith, chatModel.chatType, body.msgId)
        query?.let {
            // Places the fail notice one unit after the original; for example, sendTime 1000
            // becomes 1001. When no original is found, both times are unchanged.
            chatModel.sendTime = it.sendTime + 1
            chatModel.receiveTime = it.receiveTime + 1
        }
    }
}
