/*
 * Backs a floating group-chat screen: it pages message history from the IM client, turns each
 * message into a ChatMessageItem, keeps them in a local list, and publishes every change through
 * shared flows. bindGroup must run first, because it sets conversationId, and each load and
 * listener callback checks that value. registerListeners subscribes this object to received and
 * send/delete/insert events, and onCleared unsubscribes it. The first page comes from
 * loadChatList; older pages come from loadMoreCharList, which uses the last item in the list as
 * its anchor.
 */
package com.ralvifen.local.floating.viewmodel

import android.util.SparseArray
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.event.DeleteEvent
import com.ralvifen.common.chat.event.InsertEvent
import com.ralvifen.common.chat.event.MessageEventListener
import com.ralvifen.common.chat.event.SendEvent
import com.ralvifen.common.chat.event.SendMediaEvent
import com.ralvifen.local.floating.bean.FloatingGroupBean
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.improxy.compat.imlib.common.IMCompatUtils
import com.rallenia.obteto.R
import io.rong.imlib.RongCommonDefine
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
import unnamed.ImageSendRecords
import unnamed.JsonUtil
import unnamed.MutableFlowSource
import unnamed.ServiceLocator
import unnamed.SharedFlowFactory
import unnamed.ToastUtils
import unnamed.ViewModelBase
import androidx.lifecycle.viewModelScope
import utils.UserInfoServiceManager

class FloatingGroupViewModel : ViewModelBase() {

    /**
     * Used as the message count for both history requests.
     */
    private val pageSize = 10
    private var groupBean: FloatingGroupBean? = null
    /**
     * Only plain text and image object names are accepted, both as the history query filter and as
     * the gate in onReceivedMsg.
     */
    private val filterMessageList: List<String> by lazy { listOf("RC:TxtMsg", "RC:ImgMsg") }

    var conversationId = ""

    val initialListFlow: MutableFlowSource<ArrayList<ChatMessageItem>> = SharedFlowFactory.create()
    val moreListFlow: MutableFlowSource<ArrayList<ChatMessageItem>> = SharedFlowFactory.create()
    val newMessageFlow: MutableFlowSource<ChatMessageItem> = SharedFlowFactory.create()
    val removedFlow: MutableFlowSource<ChatMessageItem> = SharedFlowFactory.create()
    val sendingFlow: MutableFlowSource<Boolean> = SharedFlowFactory.create()
    /**
     * This list is changed from coroutines on the Default dispatcher and read by find and last, so
     * a copy-on-write list keeps those reads consistent. History pages are appended at the end and
     * live messages are inserted at index 0.
     */
    private val dataList: CopyOnWriteArrayList<ChatMessageItem> by lazy { CopyOnWriteArrayList() }
    private val mOnReceiveMessageListener: OnReceiveListener by lazy { OnReceiveListener(this) }
    /**
     * Maps a messageId to the item shown for a failed send, so that a later successful send of the
     * same id can replace it.
     */
    private val errorMessage: SparseArray<ChatMessageItem> by lazy { SparseArray() }

    /**
     * Event code 1 is reported as success; code 2 for text sends and code 3 for media sends are
     * reported as failure; all other codes are ignored.
     */
    private val messageEventListener = object : MessageEventListener {
        override fun onSendMessage(event: SendEvent) {
            if (event.event != 1 && event.event != 2) return
            val success = event.event == 1
            onReceivedMsg(event.message, success)
        }

        override fun onSendMediaMessage(event: SendMediaEvent) {
            if (event.event != 1 && event.event != 3) return
            val success = event.event == 1
            onReceivedMsg(event.message, success)
        }

        override fun onDeleteMessage(event: DeleteEvent) {
            if (event.targetId != conversationId) return
            onDeleteMsg(event.messageIds)
        }

        override fun onInsertMessage(event: InsertEvent?) {
            if (event?.message?.targetId == conversationId) {
                // Only "ZL:failmsg" inserts are forwarded. onReceivedMsg turns them into a frozen
                // or muted toast, depending on the user status.
                if (event.message?.objectName == "ZL:failmsg") {
                    onReceivedMsg(event.message)
                }
            }
        }
    }

    fun registerListeners() {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
    }

    /**
     * This callback overrides only onSuccess, so this method emits nothing on failure.
     */
    fun loadChatList() {
        if (conversationId.isEmpty()) return
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            conversationId,
            IMCompatUtils.getFirstHistoryMessageTime().toInt(),
            pageSize,
            object : ChatResultCallback<List<Message>?>() {
                override fun onSuccess(t: List<Message>?) {

                    // An empty history emits a single placeholder item that is never added to
                    // dataList, so getLastMessageFlag still returns 0.
                    if (t.isNullOrEmpty()) {
                        launchInScope {
                            initialListFlow.emit(arrayListOf(ChatMessageItem().apply {
                                // to show empty view
                                if (groupBeanOrNull?.isFriend == true) {
                                    setPlaceholder("PH:Empty")
                                } else {
                                    setPlaceholder("PH:EmptyRisk")
                                }
                            }))
                        }
                        return
                    }

                    launchInScope {
                        val temList = convertList(t)
                        dataList.addAll(temList)
                        initialListFlow.emit(temList)
                    }
                }
            })
    }

    /**
     * Every path in this method emits exactly one list on moreListFlow, empty when there is
     * nothing to add, so a collector can always end its loading state.
     */
    fun loadMoreCharList() {
        if (conversationId.isEmpty()) {
            launchInScope {
                moreListFlow.emit(ArrayList(0))
            }
            return
        }

        // Requests the page in the FRONT direction, anchored at the last item in dataList, and
        // keeps only the types in filterMessageList.
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            conversationId,
            filterMessageList,
            getLastMessageFlag(),
            pageSize,
            RongCommonDefine.GetMessageDirection.FRONT,
            object : ChatResultCallback<List<Message>?>() {
                override fun onSuccess(t: List<Message>?) {

                    if (t.isNullOrEmpty()) {
                        launchInScope { moreListFlow.emit(ArrayList(0)) }
                        return
                    }

                    launchInScope {
                        val temList = convertList(t)
                        dataList.addAll(temList)
                        moreListFlow.emit(temList)
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    launchInScope { moreListFlow.emit(ArrayList(0)) }
                }
            })
    }

    private fun onDeleteMsg(message: IntArray) {
        launchInScope {
            message.forEach { messageId ->
                removeMessage(messageId)
            }
        }
    }

    /**
     * Synchronized because both the receive listener and the event listener call this method. The
     * list changes still run later, inside the launched coroutine.
     */
    @Synchronized
    private fun onReceivedMsg(message: Message, isSuccess: Boolean = true) {
        if (conversationId != message.targetId) return

        // For example, a "ZL:failmsg" with status 300 shows the frozen toast and one with status
        // 200 shows the muted toast. With any other status, the message fails the filter check
        // below and is dropped silently.
        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getTargetUserStatus() == 300) {
            ToastUtils.show(R.string.secruity_default_toast_freezed)
            return
        }

        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getTargetUserStatus() == 200) {
            ToastUtils.show(R.string.secruity_default_toast_muted)
            return
        }

        if (filterMessageList.contains(message.objectName).not()) return

        launchInScope {
            val item = ChatMessageConverter.convert(message, getGroupBeanOrDefault())
            // Example: message 42 fails, so it is stored here and shown with status 1. If 42 is
            // later sent successfully, the old item is removed (and emitted on removedFlow), and a
            // new item with status 0 goes to the front.
            if (!isSuccess) {
                errorMessage.put(message.messageId, item)
            }

            if (isSuccess && errorMessage.indexOfKey(message.messageId) >= 0) {
                removeMessage(message.messageId)
            }

            item.setStatus(if (!isSuccess) 1 else 0)
            // Marks the message as read on the IM client; a null callback means the outcome is not
            // observed.
            message.receivedStatus.setRead()
            RongIMClient.getInstance().setMessageReceivedStatus(message.messageId, message.receivedStatus, null)
            dataList.add(0, item)
            newMessageFlow.emit(item)
        }
    }

    /**
     * Logs a click event with the group's ids, then sends the image through the ChatService found
     * by name; if no service is registered, nothing is sent.
     */
    fun sendImageMessage(imageUrl: String) {
        //connect track
        val track = LocalTrack
        val pageBuilder = LocalTrack.PageParams().apply {
            withPage("PageEditPhoto")
            withCard("send_card")
            withParam("previous_page", "PageFloatingTogether")
            withParam("is_friend", groupBean?.isFriend)
            withParam("floating_id", groupBean?.floatingId)
            withParam("epoch_id", groupBean?.epochId)
        }
        track.clickWidgetLogged(pageBuilder.toJson())

        (ServiceLocator.getInstance().get("ChatService") as ChatService?)?.sendImage(imageUrl, conversationId, 0, ImageSendCallback())

        // sendingFlow emits true only the first time an image is sent in a conversation, as
        // recorded in ImageSendRecords.
        if (ImageSendRecords.contains(conversationId)) return
        ImageSendRecords.add(conversationId)
        launchInScope {sendingFlow.emit(true)}
    }

    fun sendText(text: String) {
        (ServiceLocator.getInstance().get("ChatService") as ChatService?)?.sendText(text, conversationId)
    }

    /**
     * Forwards every non-null message and ignores the extra arguments. It always returns false.
     */
    class OnReceiveListener(private val viewModel: FloatingGroupViewModel) : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message?, p1: Int, p2: Boolean, p3: Boolean): Boolean {
            message?.let { viewModel.onReceivedMsg(it) }
            return false
        }
    }

    /**
     * Ignores the send result; list updates in this class come only through the listeners.
     */
    private class ImageSendCallback : ChatResultCallback<Message>() {
        override fun onSuccess(t: Message) {}
    }

    override fun onCleared() {
        super.onCleared()
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
    }

    /**
     * Clears only local state, leaving conversationId and the flows untouched.
     */
    fun clearData() {
        dataList.clear()
        errorMessage.clear()
    }

    /**
     * The fallback bean carries only the conversationId, so converted items get no other group
     * data.
     */
    private fun getGroupBeanOrDefault(): FloatingGroupBean {
        return groupBean ?: FloatingGroupBean().apply {
            conversationId = this@FloatingGroupViewModel.conversationId
        }
    }

    private fun convertList(messages: List<Message>): ArrayList<ChatMessageItem> {
        val list = ArrayList<ChatMessageItem>(messages.size)
        messages.forEach { message ->
            list.add(ChatMessageConverter.convert(message, getGroupBeanOrDefault()))
        }
        return list
    }

    /**
     * Returns 0 when the list is empty or its last item has no message; otherwise it returns the
     * flag of the last item, which loadMoreCharList uses as its paging anchor.
     */
    private fun getLastMessageFlag(): Long {
        if (dataList.isEmpty()) return 0
        val lastMessage = dataList.last().message ?: return 0
        return IMCompatUtils.getLastMessageFlag(lastMessage)
    }

    /**
     * The error entry is dropped even if no matching item is found; removedFlow emits only when an
     * item was actually removed.
     */
    private suspend fun removeMessage(messageId: Int) {
        errorMessage.remove(messageId)

        val target = dataList.find { it.message?.messageId == messageId } ?: return
        dataList.remove(target)
        removedFlow.emit(target)
    }

    //region getters
    val groupBeanOrNull get() = groupBean

    //endregion

    fun bindGroup(jSONObject: JSONObject): FloatingGroupBean? {
        // If the JSON cannot be parsed into a bean, conversationId becomes empty, which stops the
        // loads and the listener callbacks. Clearing the list and map keeps items from a previous
        // group out of this one.
        groupBean = JsonUtil.fromJson(jSONObject, FloatingGroupBean::class.java)
        conversationId = groupBean?.conversationId ?: ""
        dataList.clear()
        errorMessage.clear()
        return groupBean
    }

    /**
     * Runs on the Default dispatcher inside viewModelScope, so pending work is cancelled when the
     * ViewModel is cleared.
     */
    private fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        CoroutineBuilders.launch(viewModelScope, CoroutineDispatchers2.Default, block = block)
    }
}
