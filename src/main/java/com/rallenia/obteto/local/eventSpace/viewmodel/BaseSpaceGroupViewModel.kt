/*
 * Keeps a newest-first list of group chat messages for one target and pushes each change to
 * observers through shared flows. The nested IM listener classes pass each incoming message to
 * onReceivedMsg. That method drops messages for other targets or of unlisted types, converts the
 * rest using the current conversation and emits them on addMsgFlow. Failed sends are remembered by
 * message id, so a later success for the same id removes the stale entry. Recall and delete calls
 * move entries between the shared list and a per-instance recall store, and undoing a recall
 * re-inserts the message in time order.
 */
package com.rallenia.obteto.local.eventSpace.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.md.im.MDLog
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile
import com.md.improxy.compat.imlib.OnReceiveHistoryMessageWrapperListener
import com.rallenia.obteto.R
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.floating.bean.convertToEventSpaceMessage
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.news.util.ToastUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

abstract class BaseSpaceGroupViewModel : ViewModel() {

    /**
     * Subclasses return false to leave received messages unread.
     */
    open fun shouldMarkRead(): Boolean = true

    /**
     * Default whitelist of object names; onReceivedMsg ignores any type that getFilterTypes does
     * not return.
     */
    val filterMessageList: List<String> by lazy {
        listOf(
            "RC:TxtMsg",
            "RC:ImgMsg",
            "ZL:ChatTipWarnMsg",
            "ZL:KeyWithOneUserId",
            "ZL:RemoveMember",
            "ZL:LinkTipsMessage",
            "ZL:KeyWithOneUserIdWithPush"
        )
    }
    var targetId = ""
    private val tag = "MDIM.BaseSpaceGroupViewModel"
    var conversation: GroupConversationBean? = null

    open fun getFilterTypes(): List<String> {
        return filterMessageList
    }

    /**
     * These flows have no replay buffer, so anything emitted while no collector is subscribed is
     * lost.
     */
    val messageListFlow = MutableSharedFlow<List<SpaceChatMessage>>()
    val historyFlow = MutableSharedFlow<Any>()
    val updateFlow = MutableSharedFlow<Any>()
    val addMsgFlow = MutableSharedFlow<SpaceChatMessage>()
    val deleteFlow = MutableSharedFlow<SpaceChatMessage>()
    val statusFlow = MutableSharedFlow<Any>()
    val refreshFlow = MutableSharedFlow<Any>()

    /**
     * Keyed by integer message id; holds messages whose send failed until a successful callback
     * with the same id arrives.
     */
    private val errorMessage: SparseArray<SpaceChatMessage?> by lazy {
        SparseArray()
    }

    /**
     * findPosition only gives an approximate slot, and the full descending sort afterwards is what
     * keeps the list newest-first.
     */
    suspend fun insertMessage(chatMessage: SpaceChatMessage) {
        val pos = findPosition(chatMessage.receiveTime)
        dataList.add(pos, chatMessage)
        if (dataList.size > 1) {
            dataList.sortByDescending {
                it.receiveTime
            }
        }
        // Emits a copy, so collectors do not see later changes to the shared list.
        messageListFlow.emit(ArrayList(dataList))
    }

    @Synchronized
    open fun onReceivedHistoryMsg(message: Message, hasPackage: Boolean = true) {
    }

    @Synchronized
    open fun onReceivedMsg(message: Message, isSuccess: Boolean = true) {
        if (targetId != message.targetId) {
            return
        }
        // A fail message with user status 300 or 200 only shows a toast; any other status falls
        // through to the type filter.
        if (message.objectName == "ZL:failmsg") {
            if (UserInfoServiceManager.userStatus == 300) {
                ToastUtils.show(R.string.secruity_default_toast_freezed)
                return
            } else if (UserInfoServiceManager.userStatus == 200) {
                ToastUtils.show(R.string.secruity_default_toast_muted)
                return
            }
        }
        val filterTypes = getFilterTypes()

        if (!(filterTypes.contains(message.objectName))) {
            return
        }
        launchIO {
            val msgSuccess = isSuccess
            // When conversation is null no message is built, so nothing is added or emitted.
            val chatMessage: SpaceChatMessage? = conversation?.let {
                message.convertToEventSpaceMessage(it)
            }
            /**消息失败*/
            if (!msgSuccess) {
                // Stored even when chatMessage is null.
                errorMessage.put(message.messageId, chatMessage)
            }
            // A success for an id that failed earlier removes the old entry and emits it on
            // deleteFlow before the new copy is added.
            if (msgSuccess && errorMessage.indexOfKey(message.messageId) >= 0) {
                deleteMsg(message.messageId)
            }
            if (shouldMarkRead()) {
                message.receivedStatus.setRead()
            }
            // State 0 marks a sent message and 1 a failed one.
            chatMessage?.state = if (msgSuccess) 0 else 1
            if (chatMessage != null) {
                // Prepended without sorting, which treats live arrivals as the newest.
                dataList.add(0, chatMessage)
            }
            if (chatMessage != null) {
                addMsgFlow.emit(chatMessage)
            }
        }
    }

    @Synchronized
    open fun onReceivedHistoryMsgList(messageList: MutableList<out Message>, hasPackage: Boolean = true) {
    }

    /**
     * Forwards each non-null message with isSuccess left at its default of true, and always
     * returns false.
     */
    class MessageReceiver(private val viewModel: BaseSpaceGroupViewModel) :
        IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {

            message?.let {
                viewModel.onReceivedMsg(it)
            }

            return false
        }
    }

    class ChatroomMessageReceiver(private val viewModel: BaseSpaceGroupViewModel) :
        IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            message?.let {
                viewModel.onReceivedMsg(it)
            }

            return false
        }
    }

    /**
     * Routes history messages to hooks that do nothing in this class, so subclasses must override
     * them.
     */
    class ChatroomHistoryMessageReceiver(private val viewModel: BaseSpaceGroupViewModel) :
        OnReceiveHistoryMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {

            message?.let {
                viewModel.onReceivedHistoryMsg(it)
            }

            return false
        }

        override fun onReceivedMessageList(
            messageList: List<Message>,
            profile: ReceivedProfile?
        ) {
            viewModel.onReceivedHistoryMsgList(messageList.toMutableList())
        }
    }

    companion object {
        /**
         * Held in the companion object, so every instance of every subclass shares this one list.
         */
        val dataList: CopyOnWriteArrayList<SpaceChatMessage> by lazy {
            CopyOnWriteArrayList()
        }
    }

    /**
     * Holds messages removed by a recall so that undoing the recall can restore the same object.
     */
    private val recallDelMsgs: CopyOnWriteArrayList<SpaceChatMessage> by lazy {
        CopyOnWriteArrayList()
    }

    /**
     * Clears the failure entry first, then removes only the first list entry with a matching
     * messageId.
     */
    private suspend fun deleteMsg(id: Int) {
        errorMessage.remove(id)
        dataList.find {
            it.message?.messageId == id
        }?.let { msg ->
            dataList.remove(msg)
            deleteFlow.emit(msg)
        }
    }

    /**
     * Matches on message uId and returns the removed message, or null if none matched.
     */
    private suspend fun deleteMsgByMsgId(msgId: String): SpaceChatMessage? {
        return dataList.find {
            it.message?.uId == msgId
        }?.let { msg ->
            dataList.remove(msg)
            deleteFlow.emit(msg)
            msg
        }
    }

    /**
     * For a restore, the method checks stored messages by msgId first. Otherwise it converts the
     * given message, which happens only when both conversation and message are non-null.
     */
    suspend fun recallRefreshMsg(msgId: String, message: Message? = null, isDelete: Boolean) {
        if (isDelete) {
            val msg = deleteMsgByMsgId(msgId)
            if (msg != null) {
                MDLog.d(tag, "handleRecallMessage recallRefreshMsg delete msgId:${msgId}")
                recallDelMsgs.add(msg)
            }
        } else {
            val delMsg = recallDelMsgs.find { it.msgId == msgId }
            if (delMsg != null) {
                MDLog.d(tag, "handleRecallMessage recallRefreshMsg recover msgId:${msgId}")
                recallDelMsgs.remove(delMsg)
                delMsg.let {
                    insertMessage(it)
                }
            } else {
                conversation?.let { con ->
                    message?.let { msg ->
                        MDLog.d(tag, "handleRecallMessage recallRefreshMsg recover msgId:${msgId}")
                        val mes = msg.convertToEventSpaceMessage(con)
                        insertMessage(mes)
                    }
                }
            }
        }
    }

    fun onDeleteMsg(msgId: String) {
        launchIO {
            deleteMsgByMsgId(msgId)
        }
    }

    fun onDeleteMsg(message: IntArray) {
        launchIO {
            message.forEach { id ->
                deleteMsg(id)
            }
        }
    }

    fun onRecallMsg(msgId: String, message: Message?, isDelete: Boolean) {
        launchIO {
            recallRefreshMsg(msgId, message, isDelete)
        }
    }

    // Index just before the first message that is not newer than receiveTime
    private fun findPosition(receiveTime: Long): Int {
        // Example: for receive times [50, 40, 30] and a new time of 35, the loop stops at i = 2
        // and returns 1. The insert gives [50, 35, 40, 30], and the sort then fixes the order. If
        // no entry is older, the result is 0.
        val size = dataList.size
        for (i in 0 until size) {
            if (dataList[i].receiveTime <= receiveTime) {
                return maxOf(0, i - 1)
            }
        }
        return 0
    }

    /**
     * Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }
}
