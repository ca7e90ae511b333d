package com.rallenia.obteto.local.chat.service

import android.content.Intent
import androidx.core.content.FileProvider
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ResultCallback
import com.md.im.transport.protocol.MdImApi
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.UserInfo
import com.md.message.ImageMessage
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.services.ZapServiceActionConstants
import com.rallenia.obteto.main.activity.PicturePreviewActivity
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.ActionCountUtil
import com.rallenia.obteto.local.chat.entity.FriendRecommendMessage
import com.rallenia.obteto.local.chat.entity.JoinTogetherMessage
import com.rallenia.obteto.local.chat.entity.NearMessage
import com.rallenia.obteto.local.chat.entity.PaperMessage
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.chat.entity.TogetherMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgHandleImpl
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.utils.LogUploader
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMManager
import com.rallenia.obteto.local.chat.imhepler.IMMessageToUnityHelper
import com.rallenia.obteto.local.chat.imhepler.InputStatusMessageHelper
import com.rallenia.obteto.local.chat.imhepler.SendImageManager
import com.rallenia.obteto.local.chat.imhepler.SendMediaManager
import com.rallenia.obteto.local.chat.utils.RPushAppDataFactory
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity
import com.rallenia.obteto.local.chat.ui.VoiceCallActivity
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.chat.ui.group.GroupDetailActivity
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateActivity
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateFriendMatchingActivity
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * The "ChatService" zap service: the IM entry points other modules reach through IChatService,
 * each handed to the IM piece that does the work.
 */
class ChatService : IChatService() {

    override fun onInit() {
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            ACTION_OPEN_SYNC_UNREAD_COUNT -> {
                syncUnreadCount()
                resolver.success("success")
            }
            ACTION_UPLOAD_LOG -> {
                reportTodayLog()
                resolver.success("success")
            }
            // Voice call: OpenImCallHandler ships "voice_call_page" here with the call's FloatInfo under
            // "float_call_info" (and the call state under "state" where it set one); the call page reads that extra.
            ACTION_VOICE_CALL -> {
                val json = params as? JSONObject ?: return resolver.fail(-1, "no call info", "")
                val info = json.opt("float_call_info") as? FloatInfo ?: FloatInfo().fromJsonObject(json)
                if (json.has("state")) info.state = json.optInt("state")
                MainApp.instance.startActivity(
                    Intent(MainApp.instance, VoiceCallActivity::class.java)
                        .putExtra("float_call_info", info)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                resolver.success("success")
            }
            // Mended: the picture_preview and reply-photo routes ship "PicturePreview" here, which nothing handled;
            // it opens the picture preview (its reply fragments) with the route's values as the extras it reads
            ZapServiceActionConstants.OpenPicturePreviewPage -> {
                openPage(PicturePreviewActivity::class.java, params as JSONObject)
                resolver.success("success")
            }
            // Every way into a chat ships the peer as "userId" and the type as its value (none: private); the chat
            // page reads them as "targetId" and the type's name. The Qupid account has its own page.
            ACTION_OPEN_CONVERSATION -> {
                val json = params as JSONObject
                json.put("targetId", json.optString("userId"))
                json.put("conversationType", Conversation.ConversationType.setValue(json.optInt("conversationType", 1)).getName())
                val page = if (json.optString("targetId") == SoulmateActivity.SOULMATE_ID) SoulmateActivity::class.java else SpaceChatActivity::class.java
                openPage(page, json)
                resolver.success("success")
            }
            ACTION_OPEN_GROUP_CONVERSATION -> {
                openPage(SpaceChatActivity::class.java, (params as JSONObject).put("conversationType", Conversation.ConversationType.GROUP.getName()))
                resolver.success("success")
            }
            ACTION_OPEN_GROUP_DETAIL -> {
                val json = params as JSONObject
                openPage(GroupDetailActivity::class.java, JSONObject()
                    .put(GroupDetailActivity.INTENT_KEY_GROUP_ID, json.optString("targetId"))
                    .put(GroupDetailActivity.INTENT_KEY_SPACE_ID, json.optString("spaceId")))
                resolver.success("success")
            }
            ACTION_IM_CONNECT -> {
                IMManager.instance.connectSelfIM()
                resolver.success("success")
            }
            ACTION_IM_DIS_CONNECT -> {
                IMManager.instance.disConnect()
                resolver.success("success")
            }
            // Mended: the chat list's corner menu and the group-type sheet ship "open_group_create" here, and the
            // link-a-group sheet "open_activity_group_create" with its "from", which nothing handled; each opens the
            // group creation page
            ACTION_OPEN_GROUP_CREATE, ACTION_OPEN_ACTIVITY_GROUP_CREATE -> {
                openPage(GroupCreateActivity::class.java, params as? JSONObject ?: JSONObject())
                resolver.success("success")
            }
            // Mended: the soulmate_friend_page route (a match result tip's link) ships its question date and round here,
            // which nothing handled; they open the soulmate friend matching page as its extras
            ACTION_OPEN_SOULMATE_FRIEND -> {
                openPage(SoulmateFriendMatchingActivity::class.java, params as JSONObject)
                resolver.success("success")
            }
            // TypingStatusManager ships the typing status here with the conversation's type value, the target id and
            // the typing type's string
            ACTION_SEND_INPUT_STATUS_MESSAGE -> {
                val json = params as JSONObject
                InputStatusMessageHelper.instance.sendInputStatusMessage(
                    Conversation.ConversationType.setValue(json.optInt("conversationType")),
                    json.optString("targetId"),
                    json.optString("typingType")
                )
                resolver.success("success")
            }
            else -> resolver.fail(-1, "unsupported action: $action", "")
        }
    }

    override fun onExit() {
    }

    /** Starts [page] with each of the route's values as an extra of its own type. */
    private fun openPage(page: Class<*>, json: JSONObject) {
        val intent = Intent(MainApp.instance, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is List<*> -> intent.putStringArrayListExtra(key, ArrayList(value.map { it.toString() }))
                else -> intent.putExtra(key, value.toString())
            }
        }
        MainApp.instance.startActivity(intent)
    }

    override fun isIMLoginSuccess(): Boolean = IMCommonManager.isIMLoginSuccess()

    /**
     * Reads the total unread badge and posts it as a sticky sync_Unread_Count event.
     */
    override fun syncUnreadCount() {
        ChatDBHelper.getInstance(MainApp.instance).getBadge(object : ResultCallback<Int>() {
            override fun onSuccess(data: Int?) {
                EventBus.getDefault().postSticky(XBaseEvent(ACTION_OPEN_SYNC_UNREAD_COUNT, data ?: 0))
            }
        })
    }

    override fun getPushType(message: Message?): String = RPushAppDataFactory.getPushType(message)

    override fun getMessageTitle(conversation: Conversation?): CharSequence? {
        conversation ?: return null
        return RongConfigCenter.getConversationConfig().getMessageSummary(
            MainApp.instance, conversation.latestMessage, conversation.senderUserId, conversation
        )
    }

    /**
     * The latest message's provider decides; with no provider the sender name is shown.
     */
    override fun showSummaryWithName(conversation: Conversation?): Boolean {
        val content = conversation?.latestMessage ?: return true
        return RongConfigCenter.getConversationConfig().getMessageProvider(content)?.showSummaryWithName() ?: true
    }

    override fun addOnReceiveMessageListener(listener: IMClient.OnReceiveMessageWrapperListener) {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(listener)
    }

    override fun removeOnReceiveMessageListener(listener: IMClient.OnReceiveMessageWrapperListener) {
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(listener)
    }

    override fun addOnReceiveApiMessageListener(listener: IMClient.ResultCallback<ByteArray>?) {
        listener?.let { IMMsgHandleImpl.addOnReceiveApiMessageListener(it) }
    }

    override fun addOnConnectStatusListener(listener: IMClient.ConnectCallback?) {
        ChatServiceManager.getInstance().addConnectStatusListener(listener)
    }

    override fun removeOnConnectStatusListener(listener: IMClient.ConnectCallback?) {
        ChatServiceManager.getInstance().removeConnectStatusListener(listener)
    }

    override fun sendVideo(message: Message?, listener: ICallback.ISendMessageCallback?) {
        message ?: return
        SendMediaManager.getInstance().sendSightMessage(message, object : IMClient.ResultCallback<Message>() {
            override fun onSuccess(msg: Message?) {
                listener?.onAttached(msg)
            }

            override fun onError(code: IMClient.ErrorCode?) {
                listener?.onError(message, code)
            }
        })
    }

    /**
     * pokeDesc goes out as the push data next to the describe push content.
     */
    override fun sendPokeMessage(
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        sender: String?,
        receiver: String?,
        senderId: String?,
        receiverId: String?,
        describe: String?,
        pokeDesc: String?,
        listener: ICallback.ISendMessageCallback,
    ) {
        val content = PokeMessage()
        content.setSender(sender)
        content.setReceiver(receiver)
        content.setSenderId(senderId)
        content.setReceiverId(receiverId)
        content.setDescribe(pokeDesc)
        ChatServiceManager.getInstance()
            .sendMessage(Message.obtain(targetId, conversationType, content), describe, pokeDesc, listener)
    }

    override fun sendMessage(message: Message?) {
        sendMessage(message, null)
    }

    override fun sendMessage(message: Message?, listener: ICallback.ISendMessageCallback?) {
        message ?: return
        ChatServiceManager.getInstance().sendMessage(message, null, null, listener)
    }

    override fun sendApiTCPRequest(bytes: ByteArray) {
        IMMsgSender.sendApiRequest(MdImApi.ApiMessage.parseFrom(bytes)) { }
    }

    /**
     * jsonString becomes the paper's extra (it carries publish_key); IMCenter checks the stranger
     * status before the upload and send.
     */
    override fun sendPaperMessage(
        targetId: String?,
        targetImagePath: String?,
        jsonString: JSONObject?,
        showToast: Boolean,
    ) {
        if (targetId.isNullOrEmpty() || targetImagePath.isNullOrEmpty()) return
        val paper = PaperMessage()
        paper.localUri = SendImageManager.getInstance().toUri(targetImagePath)
        paper.extra = jsonString?.toString()
        IMCenter.getInstance().sendPaperMessageChecked(Conversation.ConversationType.PRIVATE, targetId, paper, showToast)
    }

    override fun sendJoinTogetherMessage(
        targetId: String,
        togetherId: String?,
        state: String?,
        stateId: String?,
        stateIcon: String?,
        inviteUserId: String?,
        inviteProfile: String?,
        inviteName: String?,
    ) {
        val content = JoinTogetherMessage.obtain(
            togetherId ?: "", state ?: "", inviteUserId ?: "", stateId ?: "", stateIcon ?: "",
            inviteName ?: "", inviteProfile ?: ""
        )
        sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content))
    }

    override fun sendTogetherMessage(
        targetId: String?,
        togetherId: String?,
        state: String?,
        imageUrl: String?,
        stateIcon: String?,
        stateId: String?
    ) {
        val content = TogetherMessage.obtain(togetherId ?: "", state ?: "", imageUrl ?: "", stateIcon ?: "", stateId ?: "")
        sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content))
    }

    /**
     * A floating-scene picture goes to the group with the sender's info and its photo source;
     * SendImageManager inserts, uploads and sends it.
     */
    override fun sendFloatingImageMessage(
        msg: String,
        targetId: String,
        sourceType: Int,
        saveToDb: Boolean,
        callback: IMClient.ResultCallback<Message>?
    ) {
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, buildImageContent(msg, sourceType))
        message.isSaveToDB = saveToDb
        SendImageManager.getInstance().queueImageMessage(message, callback)
    }

    override fun sendImageWithUserInfoMessage(
        msg: String?,
        targetId: String?,
        sourceType: Int,
        callback: IMClient.ResultCallback<Message>?
    ) {
        if (msg.isNullOrEmpty() || targetId.isNullOrEmpty()) return
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, buildImageContent(msg, sourceType))
        SendImageManager.getInstance().queueImageMessage(message, callback)
    }

    private fun buildImageContent(path: String, sourceType: Int): ImageMessage {
        val uri = SendImageManager.getInstance().toUri(path)
        val content = ImageMessage.obtain(uri, uri)
        content.userInfo = UserInfo(UserInfoServiceManager.getUserId(), UserInfoServiceManager.getNickName(), null)
        content.extra = JSONObject().put("photoSource", sourceType).toString()
        return content
    }

    override fun sendWhatsUpMessage(
        targetId: String?,
        groupName: String?,
        nickName: String?,
        profile: String?,
        type: Conversation.ConversationType?,
        count: Int,
        isNewMessage: Boolean,
        userIds: Array<String>?,
        listener: ICallback.ISendMessageCallback?
    ) {
        IMCenter.getInstance().sendWhatsUp(targetId, type, groupName, nickName, profile, count, isNewMessage, userIds, listener)
    }

    override fun sendNearMessage(
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        state: String?,
        stateIcon: String?,
        stateId: String?
    ) {
        sendMessage(Message.obtain(targetId, conversationType, NearMessage.obtain(state ?: "", stateIcon ?: "", stateId ?: "")))
    }

    override fun sendFriendRecommendMessage(
        targetUserId: String?,
        friendUserId: String?,
        friendNickname: String?,
        friendProfile: String?,
        commonFriendsCount: Int
    ) {
        val content = FriendRecommendMessage.obtain(friendUserId ?: "", friendNickname ?: "", friendProfile ?: "", commonFriendsCount)
        sendMessage(Message.obtain(targetUserId, Conversation.ConversationType.PRIVATE, content))
    }

    /**
     * A WhatsUp flagged as a new message restarts the receiver's timer.
     */
    override fun isResetWhatUpReceiveTime(message: Message?): Boolean =
        (message?.content as? WhatsUpMessage)?.isNewMessage == 1

    override fun getWhatUpReceiveCount(message: Message?): Int = (message?.content as? WhatsUpMessage)?.count ?: 0

    override fun deleteMessage(
        messageId: IntArray?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        if (messageId == null || targetId == null || conversationType == null) return
        ChatServiceManager.getInstance().deleteMessages(conversationType, targetId, messageId, callback)
    }

    /**
     * Chatroom messages are deleted locally only; the server is not told.
     */
    override fun deleteChatroomMessage(
        messageId: IntArray?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        if (messageId == null || targetId == null || conversationType == null) return
        MessageProcessorUtils.deleteMessages(messageId, false, conversationType, targetId, object : IMClient.ResultCallback<Boolean>() {
            override fun onSuccess(value: Boolean?) {
                callback?.onSuccess(value)
            }

            override fun onError(code: IMClient.ErrorCode?) {
                callback?.onError(code)
            }
        })
    }

    override fun sendImageMessage(msg: Message?, callback: IMClient.ResultCallback<Message?>?) {
        msg ?: return
        SendImageManager.getInstance().queueImageMessage(msg, callback)
    }

    override fun sendFloatingTextMessage(msg: String?, targetId: String?) {
        if (msg.isNullOrEmpty() || targetId.isNullOrEmpty()) return
        val content = TextMessage.obtain(msg)
        content.userInfo = UserInfo(UserInfoServiceManager.getUserId(), UserInfoServiceManager.getNickName(), null)
        val message = Message.obtain(targetId, Conversation.ConversationType.GROUP, content)
        message.isSaveToDB = true
        sendMessage(message)
    }

    override fun clearUnReadBadge(
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        if (targetId == null || conversationType == null) return
        ChatServiceManager.getInstance().clearMessagesUnreadStatus(conversationType, targetId, callback)
    }

    /**
     * Zips today's logs and offers the file to any app that takes it.
     */
    override fun shareLogfile() {
        val file = LogUploader.prepareLogFileForShare() ?: return
        val context = MainApp.instance
        val uri = FileProvider.getUriForFile(context, "com.rallenia.obteto.ImagePickerProvider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun addAndGetActionCount(targetUserId: String?, actionId: String?): Int =
        ActionCountUtil.addAndGetActionCount(targetUserId ?: "", actionId ?: "")

    override fun soulmatePopAction(action: Int) {
        SoulmateInterceptor.soulmatePopAction(action)
    }

    override fun reportSoulmateMatchHasRead(msgId: String?, scene: Int) {
        msgId ?: return
        SoulmateInterceptor.reportSoulmateMatchHasRead(msgId, scene)
    }

    /**
     * No click tracker for conversation items exists in the project, so nothing is tracked.
     */
    override fun itemClickTrack(messageContent: MessageContent?, targetId: String?) {
    }

    override fun reportTodayLog() {
        LogUploader.uploadTodayLog()
    }

    override fun addUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor?) {
        interceptor?.let { IMMessageToUnityHelper.addUnityMessageToInterceptor(it) }
    }

    override fun removeUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor?) {
        interceptor?.let { IMMessageToUnityHelper.removeUnityMessageToInterceptor(it) }
    }
}
