/*
 * Keeps the message list of one group chat and publishes it to the UI through shared flows.
 * History pages come from RongIMClient and are converted into ChatMessageItem rows using the group
 * info. Live messages arrive through ReceiveMessageListener and the send, insert and delete event
 * listener. They pass through onReceivedMsg or removeMessageSuspend, which keep dataList and
 * errorMessage in step. setGroupFromJson must run first so that targetId is set, and
 * registerListeners attaches the listeners that onCleared later detaches.
 */
package com.ralvifen.local.map.viewmodel

import android.util.SparseArray
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.event.DeleteEvent
import com.ralvifen.common.chat.event.InsertEvent
import com.ralvifen.common.chat.event.MessageEventListener
import com.ralvifen.common.chat.event.SendEvent
import com.ralvifen.common.chat.event.SendMediaEvent
import com.ralvifen.common.utils.GsonUtil
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.improxy.compat.imlib.common.IMCompatUtils
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.ChatMessageConverter
import unnamed.ChatMessageItem
import unnamed.ChatResultCallback
import unnamed.ChatService
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import kotlinx.coroutines.CoroutineScope
import unnamed.GroupInfo
import unnamed.JsonUtil
import unnamed.ServiceLocator
import unnamed.SharedFlowFactory
import unnamed.ToastUtils
import unnamed.ViewModelBase
import unnamed.ViewModelScopeKt
import utils.UserInfoServiceManager

/**
 * 群聊 ViewModel
 *
 * 核心功能：
 * - 通过 ChatService 统一处理消息发送
 * - 监听消息事件（通过 MessageEventListener）
 * - 维护消息列表
 * - 处理群成员新增
 */
class FieldGroupViewModel : ViewModelBase() {

    // ========== 数据状态 ==========
    private val pageSize = 10
    /**
     * onReceivedMsg uses this list as an allow-list of object names, while history pages are
     * converted without it.
     */
    private val filterMessageList by lazy { listOf("RC:TxtMsg", "RC:ImgMsg", "ZL:ChatTipWarnMsg", "ZL:KeyWithOneUserId", "ZL:RemoveMember", "ZL:GroupDissolution", "ZL:LinkTipsMessage") }
    /**
     * Stays empty until setGroupFromJson sets it. While it is empty, loadChatList does nothing and
     * loadMoreCharList emits an empty page.
     */
    var targetId = ""
        private set

    // 群信息
    var groupInfo: GroupInfo? = null
        private set

    /**
     * Emits the first history page once per loadChatList call.
     */
    val chatListFlow = SharedFlowFactory.create<ArrayList<ChatMessageItem>>()
    /**
     * Emits older pages. An empty list means either that no messages came back or that the request
     * failed, and collectors cannot tell which.
     */
    val loadMoreFlow = SharedFlowFactory.create<ArrayList<ChatMessageItem>>()
    /**
     * Emits one item for each accepted live message.
     */
    val newMessageFlow = SharedFlowFactory.create<ChatMessageItem>()
    /**
     * Emits each item that removeMessageSuspend found and removed.
     */
    val removedMessageFlow = SharedFlowFactory.create<ChatMessageItem>()
    val statusFlow = SharedFlowFactory.create<Boolean>()
    /**
     * History pages are appended at the end and live messages are inserted at index 0. The last
     * element is therefore the anchor used by lastMessageFlag for paging.
     */
    private val dataList by lazy { CopyOnWriteArrayList<ChatMessageItem>() }
    private val mOnReceiveMessageListener by lazy { ReceiveMessageListener(this) }
    /**
     * Failed sends are stored by messageId so that a later successful event for the same id can
     * remove the failed row.
     */
    private val errorMessage by lazy { SparseArray<ChatMessageItem>() }

    // ========== 事件监听器 ==========

    private val messageEventListener = object : MessageEventListener {
        override fun onSendMessage(event: SendEvent) {
            // Codes 1 and 2 pass and every other code is ignored. Code 1 counts as a success,
            // while code 2 reaches onReceivedMsg with isSuccess false.
            if (event.event == 1 || event.event == 2) {
                onReceivedMsg(event.message, (event.event == 1))
            }
        }

        override fun onSendMediaMessage(event: SendMediaEvent) {
            // Media sends use 1 for success and 3 for failure.
            if (event.event == 1 || event.event == 3) {
                onReceivedMsg(event.message, (event.event == 1))
            }
        }

        override fun onDeleteMessage(event: DeleteEvent) {
            // Deletions for other conversations are ignored.
            if (event.getTargetId() != targetId) return
            onDeleteMsg(event.getMessageIds())
        }

        override fun onInsertMessage(event: InsertEvent?) {
            if (event?.message?.targetId != targetId) return
            // Only inserted ZL:failmsg messages are forwarded, with isSuccess left at its default
            // of true.
            if (event?.message?.objectName == "ZL:failmsg") {
                onReceivedMsg(event.message)
            }
        }
    }

    // ========== 核心业务方法 ==========


    /**
     * 初始化，从 JSONObject 参数加载数据
     */
    fun setGroupFromJson(jSONObject: JSONObject): GroupInfo? {
        // If parsing yields null, targetId falls back to "", which stops loading. Both collections
        // are cleared so rows from a previous group do not carry over.
        groupInfo = JsonUtil.fromJson<GroupInfo>(jSONObject, GroupInfo::class.java)
        targetId = groupInfo?.targetId ?: ""
        dataList.clear()
        errorMessage.clear()
        return groupInfo
    }

    private fun getOrCreateGroupInfo(): GroupInfo {
        // The fallback is not stored, so each call builds a fresh GroupInfo that holds only
        // targetId.
        return groupInfo ?: GroupInfo().also { it.targetId = targetId }
    }

    /**
     * 获取最后消息标记
     */
    private val lastMessageFlag: Long
        get() = if (dataList.isEmpty()) 0L else dataList.last().message?.let {
            // The result is 0 when dataList is empty or when its last item has no message.
            IMCompatUtils.getLastMessageFlag(it)
        } ?: 0L

    /**
     * 注册消息监听器
     */
    fun registerListeners() {
        // The same lazy listener instances are later removed in onCleared.
        ChatServiceManager.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
    }

    /**
     * 启动协程
     */
    private fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // All flow emissions go through here, so they run in the view model's scope on the
        // dispatcher returned by CoroutineDispatchers2.
        CoroutineBuilders.launch(
            ViewModelScopeKt.scopeOf(this@FieldGroupViewModel),
            CoroutineDispatchers2.dispatcher()
        ) {
            block()
        }
    }

    /**
     * 加载聊天列表
     */
    fun loadChatList() {
        if (targetId.isEmpty()) return

        // The first page is anchored at IMCompatUtils.getFirstHistoryMessageTime and fetches up to
        // pageSize messages.
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            targetId,
            IMCompatUtils.getFirstHistoryMessageTime().toInt(),
            pageSize,
            object : ChatResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>?) {
                    // An empty result emits a one-element list holding a blank ChatMessageItem
                    // rather than an empty list. Because there is no onError override, a failure
                    // emits nothing.
                    if (t.isNullOrEmpty()) {
                        launchCoroutine {
                            chatListFlow.emit(arrayListOf(ChatMessageItem()))
                        }
                    } else {
                        launchCoroutine {
                            val list = convertMessageList(t)
                            // The rows are stored before they are emitted, so lastMessageFlag
                            // already sees this page.
                            dataList.addAll(list)
                            chatListFlow.emit(list)
                        }
                    }
                }
            }
        )
    }

    /**
     * 加载更多聊天记录
     */
    fun loadMoreCharList() {
        if (targetId.isEmpty()) {
            launchCoroutine { loadMoreFlow.emit(ArrayList(0)) }
            return
        }

        // The page is anchored at the last loaded item. For example, with dataList empty the
        // anchor is 0.
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            targetId,
            lastMessageFlag.toInt(),
            pageSize,
            object : ChatResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>?) {
                    if (t.isNullOrEmpty()) {
                        launchCoroutine { loadMoreFlow.emit(ArrayList(0)) }
                    } else {
                        launchCoroutine {
                            val list = convertMessageList(t)
                            dataList.addAll(list)
                            loadMoreFlow.emit(list)
                        }
                    }
                }

                // A failure is reported with the same empty list used when no messages came back.
                override fun onError(e: RongIMClient.ErrorCode) {
                    launchCoroutine { loadMoreFlow.emit(ArrayList(0)) }
                }
            }
        )
    }

    private fun convertMessageList(messages: List<Message>): ArrayList<ChatMessageItem> {
        return ArrayList<ChatMessageItem>(messages.size).apply {
            // Each message triggers getOrCreateGroupInfo, so without groupInfo every row gets its
            // own fallback object.
            messages.forEach { add(ChatMessageConverter.convert(it, getOrCreateGroupInfo())) }
        }
    }

    /**
     * 处理新收到的消息
     */
    @Synchronized
    private fun onReceivedMsg(message: Message, isSuccess: Boolean = true) {
        // @Synchronized covers only these checks and the launch; the conversion and list update
        // run later inside the coroutine.
        if (targetId != message.targetId) return
        // Only ZL:failmsg triggers these toasts. Security status 300 shows the freezed toast, 200
        // shows the muted toast, and either one stops processing.
        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getSecurityStatus() == 300) {
            ToastUtils.show(R.string.secruity_default_toast_freezed)
            return
        }
        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getSecurityStatus() == 200) {
            ToastUtils.show(R.string.secruity_default_toast_muted)
            return
        }
        // ZL:failmsg is not in the allow-list, so when neither toast applies it stops here.
        if (!filterMessageList.contains(message.objectName)) return
        launchCoroutine {
            val item = ChatMessageConverter.convert(message, getOrCreateGroupInfo())
            // 失败的消息先记下；之后成功时移除之前的失败条目
            if (!isSuccess) {
                // Example: a send with id 42 fails, so its item is stored under 42. A later
                // success event for 42 then removes that old row and emits the removal before the
                // new row is added.
                errorMessage.put(message.messageId, item)
            }
            if (isSuccess && errorMessage.indexOfKey(message.messageId) >= 0) {
                removeMessageSuspend(message.messageId)
            }
            // The message is marked read locally and reported through RongIMClient without a
            // callback.
            message.receivedStatus.setRead()
            RongIMClient.getInstance()
                .setMessageReceivedStatus(message.messageId, message.receivedStatus, null)
            // 0 marks a sent message and 1 marks a failed one.
            item.sendStatus = if (isSuccess) 0 else 1
            dataList.add(0, item)
            newMessageFlow.emit(item)
        }
    }


    // ========== 消息发送（统一使用 ChatService）==========

    /**
     * 发送图片消息
     */
    fun sendImage(imageUrl: String, flag: Int) {
        // If no ChatService is registered, the call silently does nothing.
        val service = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        service?.sendImage(imageUrl, targetId, flag)
    }

    /**
     * 发送文本消息
     */
    fun sendText(text: String) {
        val service = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        service?.sendText(text, targetId)
    }

    // ========== 成员变更 ==========

    /**
     * 添加群成员
     */
    @Synchronized
    fun addMemberFromJson(jsonParams: JSONObject) {
        val jsonStr = jsonParams.toString()
        val item = if (jsonStr.isNotEmpty()) {
            try {
                // A parse failure is printed and turns into null, so no member is added.
                GsonUtil.getGson().fromJson<GroupInfo.MemberData>(jsonStr, object : TypeToken<GroupInfo.MemberData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        item?.let {
            val member = it.member ?: return@let
            // The member is added only when groupInfo and its members list exist. A member who is
            // already present is added again.
            groupInfo?.members?.add(member)
        }
    }

    // ========== 清理 ==========

    /**
     * 清空消息列表
     */
    fun clearMessages() {
        // Nothing is emitted, so collectors keep showing their current rows.
        dataList.clear()
        errorMessage.clear()
    }

    @Synchronized
    fun onUserIdChanged(userId: String) {
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same instances that registerListeners added.
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
    }

    // 从失败记录和消息列表中移除指定消息，并通知界面
    private suspend fun removeMessageSuspend(messageId: Int) {
        // The failed record is removed even when no row in dataList matches.
        errorMessage.remove(messageId)
        // Rows are matched by message id, and rows without a message never match.
        val item = dataList.find { it.message?.messageId == messageId } ?: return
        dataList.remove(item)
        removedMessageFlow.emit(item)
    }

    private fun onDeleteMsg(message: IntArray) {
        launchCoroutine {
            for (id in message) {
                removeMessageSuspend(id)
            }
        }
    }

    class ReceiveMessageListener(private val viewModel: FieldGroupViewModel) :
        RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            message ?.let {

                // Null messages are ignored. Every delivery returns false whether or not it was
                // used.
                viewModel.onReceivedMsg(it)
            }

            return false
        }
    }
}
