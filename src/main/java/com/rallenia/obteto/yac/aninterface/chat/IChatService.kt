/*
 * Abstract chat facade built on ZapService. Its companion holds the service name and the action
 * strings for chat pages and IM control. The abstract members cover IM login state, unread counts,
 * receive and connect listeners, a family of typed send helpers, message deletion, badge clearing,
 * log upload, reporting and Unity-bound message interceptors. No member here has a body, so
 * subclasses supply all behaviour. Many parameters are nullable, so implementations must handle
 * null inputs.
 */
package com.rallenia.obteto.yac.aninterface.chat

import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.yac.core.zap.ZapService
import org.json.JSONObject

/**
 * IM相关功能汇总
 */
abstract class IChatService : ZapService() {

    /**
     * All values are compile-time constants inlined into callers, and Kotlin string comparison is
     * case-sensitive, so each literal, including mixed-case ones such as sync_Unread_Count, must
     * match exactly wherever it is checked.
     */
    companion object {
        const val name = "ChatService"

        const val ACTION_VOICE_CALL = "voice_call_page"
        const val ACTION_IM_INIT = "im_init" //拉起IM
        const val ACTION_IM_CONNECT = "im_connect" //拉起IM连接跟进应用状态
        const val ACTION_IM_DIS_CONNECT = "im_dis_connect" //手动断开IM连接
        const val ACTION_OPEN_CONVERSATION = "open_conversation" //打开IM会话列表
        const val ACTION_OPEN_GROUP_CONVERSATION = "open_group_conversation" //打开组队会话列表
        const val ACTION_OPEN_GROUP_CREATE = "open_group_create" //打开组队创建
        const val ACTION_OPEN_GROUP_DETAIL = "open_group_detail"
        const val ACTION_OPEN_GROUP_INVITE_DETAIL = "open_group_invite_detail"
        const val ACTION_OPEN_ACTIVITY_GROUP_CREATE = "open_activity_group_create" //打开多个活动组队创建
        const val ACTION_OPEN_CHOOSE_GROUP_CREATE = "open_choose_group_create" //打开选择活动组队创建
        const val ACTION_OPEN_LETS_BON_DETAIL = "open_lets_bon_detail" //进入去bon过页面(详情)
        const val ACTION_GET_CONVERSATION_FRAGMENT = "get_conversation_fragment"

        const val SERVICE_START_EVENT = "chat_service_start_event"
        const val ACTION_OPEN_SOULMATE_FRIEND = "soulmate_friend_page"
        const val ACTION_SEND_INPUT_STATUS_MESSAGE = "send_input_status_message"
        const val ACTION_UPLOAD_LOG = "upload_log"
        const val ACTION_OPEN_SYNC_UNREAD_COUNT = "sync_Unread_Count"
        const val ACTION_ON_MAIN_PAGE_ONCREATE = "on_main_page_on_create"
    }

    abstract fun isIMLoginSuccess(): Boolean

    abstract fun syncUnreadCount()

    /**
     * Takes a nullable message but must still return a non-null string.
     */
    abstract fun getPushType(message: Message?): String

    /**
     * Returns a nullable CharSequence, so callers have to handle a missing title.
     */
    abstract fun getMessageTitle(conversation: Conversation?): CharSequence?

    abstract fun showSummaryWithName(conversation: Conversation?): Boolean

    /**
     * 添加消息回调
     */
    abstract fun addOnReceiveMessageListener(listener: IMClient.OnReceiveMessageWrapperListener)

    /**
     * 取消消息回调
     */
    abstract fun removeOnReceiveMessageListener(listener: IMClient.OnReceiveMessageWrapperListener)

    /**
     * 添加消息接口回调
     */
    abstract fun addOnReceiveApiMessageListener(listener: IMClient.ResultCallback<ByteArray>?)
    /**
     * Connect-status listeners are registered and removed through this pair, and both accept null.
     */
    abstract fun addOnConnectStatusListener(listener: IMClient.ConnectCallback?)
    abstract fun removeOnConnectStatusListener(listener: IMClient.ConnectCallback?)

    /**
     * Video takes a prebuilt Message plus an optional send callback, like the second sendMessage
     * overload.
     */
    abstract fun sendVideo(message: Message?, listener: ICallback.ISendMessageCallback?)
    /**
     * Unlike most senders here, the send callback is non-null and required.
     */
    abstract fun sendPokeMessage(
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        sender: String?,
        receiver: String?,
        senderId: String?,
        receiverId: String?,
        describe: String?,
        pokeDesc: String?,
        listener: ICallback.ISendMessageCallback,
    )

    /**
     * Overload without a callback; the next one accepts a nullable ISendMessageCallback.
     */
    abstract fun sendMessage(message: Message?)

    abstract fun sendMessage(message: Message?, listener: ICallback.ISendMessageCallback?)

    /**
     * Sends raw bytes with no callback; the API-message listener registered above is also typed on
     * ByteArray.
     */
    abstract fun sendApiTCPRequest(bytes: ByteArray)

    /**
     * showToast defaults to false, and because Kotlin forbids overrides from redeclaring defaults,
     * this default holds for every implementation.
     */
    abstract fun sendPaperMessage(
        targetId: String?,
        targetImagePath: String?,
        jsonString: JSONObject?,
        showToast: Boolean = false,
    )

    /**
     * targetId is the only non-null parameter, unlike sendTogetherMessage where it is nullable.
     */
    abstract fun sendJoinTogetherMessage(
        targetId: String,
        togetherId: String?,
        state: String?,
        stateId: String?,
        stateIcon: String?,
        inviteUserId: String?,
        inviteProfile: String?,
        inviteName: String?,
    )

    abstract fun sendTogetherMessage(
        targetId: String?,
        togetherId: String?,
        state: String?,
        imageUrl: String?,
        stateIcon: String?,
        stateId: String?
    )

    /**
     * msg and targetId must be non-null, saveToDb is a required flag and the result callback
     * defaults to null.
     */
    abstract fun sendFloatingImageMessage(
        msg: String,
        targetId: String,
        sourceType: Int,
        saveToDb: Boolean,
        callback: IMClient.ResultCallback<Message>? = null
    )

    abstract fun sendImageWithUserInfoMessage(
        msg: String?,
        targetId: String?,
        sourceType: Int,
        callback: IMClient.ResultCallback<Message>? = null
    )

    /**
     * count and isNewMessage are primitives and so always supplied, while the ids, names and
     * listener may be null.
     */
    abstract fun sendWhatsUpMessage(
        targetId: String?,
        groupName: String?,
        nickName: String?,
        profile: String?,
        type: Conversation.ConversationType?,
        count: Int,
        isNewMessage: Boolean,
        userIds: Array<String>?,
        listener: ICallback.ISendMessageCallback?
    )

    abstract fun sendNearMessage(
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        state: String?,
        stateIcon: String?,
        stateId: String?
    )

    abstract fun sendFriendRecommendMessage(
        targetUserId: String?,
        friendUserId: String?,
        friendNickname: String?,
        friendProfile: String?,
        commonFriendsCount: Int
    )

    /**
     * Both helpers read a nullable message and return a plain Boolean or Int, so they must cope
     * with null.
     */
    abstract fun isResetWhatUpReceiveTime(message: Message?): Boolean
    abstract fun getWhatUpReceiveCount(message: Message?): Int


    /**
     * Takes an IntArray of message ids so one call can cover several messages; the Boolean? result
     * callback defaults to null.
     */
    abstract fun deleteMessage(
        messageId: IntArray?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        callback: IMClient.ResultCallback<Boolean?>? = null
    )

    abstract fun deleteChatroomMessage(
        messageId: IntArray?,
        targetId: String?,
        conversationType: Conversation.ConversationType?,
        callback: IMClient.ResultCallback<Boolean?>? = null
    )

    abstract fun sendImageMessage(msg: Message?, callback: IMClient.ResultCallback<Message?>?)

    abstract fun sendFloatingTextMessage(msg: String?, targetId: String?)

    /**
     * Here the result callback has no default, so callers must pass one explicitly, even if null.
     */
    abstract fun clearUnReadBadge(targetId: String?, conversationType: Conversation.ConversationType?, callback: IMClient.ResultCallback<Boolean?>?)


    abstract fun shareLogfile()


    abstract fun addAndGetActionCount(targetUserId: String?, actionId: String?): Int

    abstract fun soulmatePopAction(action: Int)

    abstract fun reportSoulmateMatchHasRead(msgId: String?, scene: Int)

    abstract fun itemClickTrack(messageContent: MessageContent?, targetId: String?)

    abstract fun reportTodayLog()

    /**
     * Interceptors are added and removed through this pair, and both accept a null interceptor.
     */
    abstract fun addUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor?)

    abstract fun removeUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor?)
}
