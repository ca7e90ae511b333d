/*
 * Implements the IM library's message-handling hooks. It decides which messages are legal, which
 * are saved and which may update the conversation list or the message version, and it forwards
 * offline messages and API responses to app-side receivers. canUpdateChatList runs a chain of
 * early-return filters over type, sender, visibility, time, name and status, while
 * shouldSaveMessage combines a whitelist built per model with global exclusions. Group messages
 * are parsed through GroupMsgHandler, a relogin re-initializes IMManagerNew, and API responses go
 * out to a static copy-on-write listener list managed by the companion.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import android.text.TextUtils
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.GroupChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgHandleProcessor
import com.md.im.logic.store.ChatDBHelper
import com.md.im.transport.protocol.MdImApi
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.imlib.IMClient
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.utils.LogUploader
import java.util.concurrent.CopyOnWriteArrayList
import utils.UserInfoServiceManager

class IMMsgHandleImpl : IMMsgHandleProcessor {

    val TAG = "MDIM.IMMsgHandleImpl"

    /**
     * Message names that never update the conversation list; the library gets this list through
     * invalidUpdateChatListNames, and canUpdateChatList checks it too.
     */
    private val invalidUpdateChatListNames: MutableList<String> = mutableListOf(
        "ZL:RemoveMemberStatus",
        "ZL:LinkTipsMessage",
        "ZL:LinkTipsCenterMessage"
    )

    private fun isMessageNameShouldUpdateConversation(chatModel: BaseChatModel) =
        !invalidUpdateChatListNames().contains(chatModel.messageName)

    /**
     * A hidden message may still update the list only when it is named ZL:WhatsUp and was sent by
     * someone other than the current user.
     */
    private fun isMessageNameShouldUpdateConversationWhenHide(chatModel: BaseChatModel) =
        TextUtils.equals(
            chatModel.messageName,
            "ZL:WhatsUp"
        ) && chatModel.sid != UserInfoServiceManager.getUserId()

    /**
     * Each check returns false on its own, so true comes back only when every filter passes.
     */
    override fun canUpdateChatList(
        chatModel: BaseChatModel,
        chatListModel: ChatListModel?,
        ignoreTime: Boolean
    ): Boolean {
        if (chatModel.type == 1009) return false
        if (chatModel.type == 17) return false
        if (TextUtils.isEmpty(chatModel.sid)) return false
        if (chatModel.storeMark == 1) return false
        if (chatModel.chatWithId == "__system__") return false
        if (TextUtils.equals("8krolRjjgqOHW5c", chatModel.chatWithId)) return false
        if (chatModel.isTempGroup()) return false
        // When msgVisibility is 1, only a ZL:WhatsUp from another user gets through this check.
        if (chatModel.msgVisibility == 1
            && !isMessageNameShouldUpdateConversationWhenHide(chatModel)
        ) return false
        if (chatModel.isTempGroup()) return false
        // With no existing conversation the stored time is 0, so any message passes; otherwise a
        // message with receiveTime 100 against a stored 200 is rejected unless ignoreTime is set.
        val oldReceiveTime = chatListModel?.receiveTime ?: 0L
        if (!ignoreTime && chatModel.receiveTime < oldReceiveTime) return false
        if (!isMessageNameShouldUpdateConversation(chatModel)) return false
        if (chatModel.mType == 1045) return false
        if (1048 == chatModel.mType || 8 == chatModel.mType) return false
        if (chatModel.messageName == "ZL:WhatsUp" && chatModel.sid == UserInfoServiceManager.getUserId()) {
            return false
        }
        // A format-5 body that is a MsgFail with contentKey "-1" stays out of the list.
        if (chatModel.mFormat == 5) {
            val msgFail = chatModel.message
            if (msgFail is ObtetoImBody.MsgFail) {
                if ("-1" == msgFail.contentKey) {
                    return false
                }
            }
        }
        // Last checks: IMMsgParserImpl must allow the status, a non-empty extendGid must not be a
        // POI space group, and soulmate match results never show in the list.
        return if (!IMMsgParserImpl.canShowByStatus(chatModel.msgStatus)) false else !(!TextUtils.isEmpty(chatModel.extendGid) && MessageConverter.isPoiSpaceGroup(
            chatModel.extendGid
        )) && chatModel.messageName != "ZL:SoulmateMatchResult"
        // 会话列表没有匹配结果
    }

    /**
     * Null messages, type 1009 and temp-group messages do not advance the message version.
     */
    override fun canUpdateMsgVersion(message: IMMessageWrapper?): Boolean {
        return if (message == null) {
            false
        } else if (message.type == 1009) {
            false
        } else !message.isTempGroup
    }

    override fun getChatInteractionUpdateFilterNames(): MutableList<String> {
        return MessageProcessorUtils.getFilterNameForChatInterActive()
    }

    override fun handUnSaveMessage(message: IMMessageWrapper) {}

    override fun handleOfflineMessage(messages: List<IMMessageWrapper>?) {
        // Every offline message reaches the app receive listener and Unity; mType 1047 is also
        // parsed as a PullLog and handed to LogUploader with its message id.
        messages?.forEach { message ->
            if (1047 == message.mType) {
                LogUploader.uploadLog(
                    MessageConverter.parseMessageBody(message) as MdImBody.PullLog,
                    message.msgid
                )
            }
            IMMessageReceiveListener.onReceiveMessage(message, null)
            IMManagerNew.getInstance().notifyMessageToUnityWithPb(null, message)
        }
    }

    override fun invalidUpdateChatListMTypes(): MutableList<Int> {
        return invalidUpdateChatListMTypes
    }

    override fun invalidUpdateChatListNames(): MutableList<String> {
        return invalidUpdateChatListNames
    }

    override fun isMessageLegal(message: IMMessageWrapper): Boolean {
        // A single-chat message whose sender and receiver are both the current user is rejected
        if (TextUtils.isEmpty(message.gId)) {
            if (message.rId == UserInfoServiceManager.getUserId()
                && message.sId == UserInfoServiceManager.getUserId()
            ) {
                MDLog.e(
                    TAG,
                    "isMessageLegal return false, messageId = " +
                            message.msgid + ", type = " + message.type + ", mType = " + message.mType + ", status = " + message.msgStatus
                            + ", gId = " + message.gId + ", rId = " + message.rId + ", sId = " + message.sId
                )
                return false
            }
        }
        // Duplicates found by ChatDBHelper and messages with msgStatus 1 are rejected and logged
        // with their ids and flags.
        val isRepeatMessage = ChatDBHelper.getInstance(MainApp.instance).isRepeatMessage(message)
        val legal = !isRepeatMessage && message.msgStatus != 1
        if (!legal) {
            MDLog.e(
                TAG,
                "isMessageLegal return false, messageId = " + message.msgid
                        + ", type = " + message.type + ", mType = " + message.mType + ", status = " + message.msgStatus +
                        ", isRepeatMessage = " + isRepeatMessage
            )
        }
        return legal
    }

    override fun isSingleChatMessage(message: IMMessageWrapper): Boolean {
        // A message counts as single-chat exactly when its gId is null or empty.
        return TextUtils.isEmpty(message.gId)
    }

    override fun isValidGroupNotice(mType: Int): Boolean {
        return true
    }

    override fun onAfterChatModelSave(message: IMMessageWrapper, chatModel: BaseChatModel?) {
    }

    override fun onApiResponse(message: MdImApi.ApiMessage) {
        // The whole serialized ApiMessage is passed to each registered listener; an empty
        // serialization reaches none of them.
        val respBodyBytes = message.toByteArray()
        if (respBodyBytes.isNotEmpty()) {
            // 调用OK回调
            for (listener in apiResponseListeners) {
                listener.onSuccess(respBodyBytes)
            }
        }
    }

    override fun onBaseChatModelBuild(chatModel: BaseChatModel) {}
    override fun onBeforeHandleOfflineMessage() {}
    override fun preHandleGroupMessage(message: IMMessageWrapper): GroupChatModel? {
        return GroupMsgHandler.handleGroupMsg(message)
    }

    override fun reLogin() {
        IMManagerNew.getInstance(MainApp.instance).init()
    }

    override fun shouldSaveMessage(message: IMMessageWrapper, chatModel: BaseChatModel?): Boolean {
        // Builds the whitelist result: mType 1042 only when tagged ZL:SoulmateMatchResult,
        // chat-assistant recommendations with sceneType 0 or 1, and temp-group messages of group
        // type 2 or 3 whose model has format 1001 or 1003 or mType 22 or 23; all else is false.
        val result = if (chatModel?.mType == 1042) {
            if ("ZL:SoulmateMatchResult" == MessageConverter.getTagName(chatModel)) {
                MDLog.d(TAG, "shouldSaveMessage save soulmate result msgId = " + message.msgid)
                true
            } else {
                false
            }
        } else if (chatModel?.message is ObtetoImBody.ChatAssistantRecommendation) {
            val chatAssistantRecommendation = chatModel.message as ObtetoImBody.ChatAssistantRecommendation
            chatAssistantRecommendation.sceneType == 0 || chatAssistantRecommendation.sceneType == 1
        } else if (message.isTempGroup) {
            val extendGroupInfo = message.extendGroupInfo
            if (extendGroupInfo != null && extendGroupInfo.groupType == 2 ||
                (message.extendGroupInfo?.groupType == 3)) {
                (chatModel != null && chatModel.mFormat == 1001
                        || chatModel != null && chatModel.mFormat == 1003
                        || chatModel != null && chatModel.mType == 22
                        || chatModel != null && chatModel.mType == 23
                )
            } else {
                false
            }
        } else {
            false
        }
        // Save unless the storeMark is nonzero and the message is not whitelisted, or the type is
        // unknown to MdImConstant.Type, or it is mType 1061, 15 or 8, or type 1016. A null inner
        // message counts as a nonzero storeMark. Example: storeMark 0 with mType 5 is saved even
        // when not whitelisted, while mType 15 is never saved.
        return ((message.message?.storeMark != 0) && result == false || (MdImConstant.Type.forNumber(
            message.type
        ) == null || 1061 == message.mType
                ) || 15 == message.mType ||
                8 == message.mType ||
                1016 == message.type).not()
    }

    companion object {
        /**
         * The library gets these mTypes through invalidUpdateChatListMTypes; they can also be
         * queried statically through isInvalidUpdateChatListMTypes.
         */
        private val invalidUpdateChatListMTypes: MutableList<Int> = mutableListOf(
            15
        )

        private val invalidUpdateChatListActiveMessage: List<String> = listOf(
            ""
        )

        /**
         * Shared by all instances; because it is copy-on-write, the loop in onApiResponse walks a
         * snapshot that concurrent adds or removes do not change.
         */
        val apiResponseListeners = CopyOnWriteArrayList<IMClient.ResultCallback<ByteArray>>()

        /**
         * Skips a listener that is already registered, so repeated calls leave a single entry.
         */
        fun addOnReceiveApiMessageListener(listener: IMClient.ResultCallback<ByteArray>) {
            if (!apiResponseListeners.contains(listener)) {
                apiResponseListeners.add(listener)
            }
        }

        fun isInvalidUpdateChatListMTypes(mType: Int): Boolean {
            return invalidUpdateChatListMTypes.contains(mType)
        }

        fun removeOnReceiveApiMessageListener(listener: IMClient.ResultCallback<ByteArray>) {
            if (apiResponseListeners.contains(listener)) {
                apiResponseListeners.remove(listener)
            }
        }
    }
}
