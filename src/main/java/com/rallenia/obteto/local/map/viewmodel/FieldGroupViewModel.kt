/*
 * Keeps the message list of one group conversation for a floating chat view and pushes each change
 * to the UI through shared flows. formatJsonToFloatingGroupBean sets the group and targetId,
 * initChat registers the receive, event and send-fail listeners, and loadChatList then
 * loadMoreCharList fetch history pages of the allowed message types. History pages, live messages,
 * send results, deletes and recalls all end up in dataList, where live messages are inserted at
 * the front and history pages are appended. Each change is also emitted on chatListFlow,
 * chatListMoreFlow, addMsgFlow, deleteMsgFlow or updateMsgFlow. List work runs in IO coroutines of
 * viewModelScope, and onCleared removes the listeners that initChat added.
 */
package com.rallenia.obteto.local.map.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.md.im.MDLog
import com.md.imlib.CommonDefine
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.improxy.compat.imlib.common.IMCompatUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.event.DeleteEvent
import com.rallenia.obteto.common.chat.event.InsertEvent
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.event.RecallEvent
import com.rallenia.obteto.common.chat.event.SendEvent
import com.rallenia.obteto.common.chat.event.SendMediaEvent
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.floating.bean.convertToFieldMessage
import com.rallenia.obteto.local.map.FiledTeenagerHint
import com.rallenia.obteto.local.map.bean.FieldGroupBean
import com.rallenia.obteto.news.util.JsonUtil
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.ASimpleRongResultCallback
import utils.UserInfoServiceManager

class FieldGroupViewModel : ViewModel() {

    /**
     * Page size for every history request, used by both the first load and each older page.
     */
    private val defaultCount = 10

    var fieldGroupBean: FieldGroupBean? = null

    /**
     * Object names used both as the type filter for history queries and as the gate in
     * onReceivedMsg. Any live message whose objectName is not listed is dropped, and that includes
     * "ZL:failmsg".
     */
    private val filterMessageList by lazy {
        listOf(
            "RC:TxtMsg",
            "RC:ImgMsg",
            "ZL:ChatTipWarnMsg",
            "ZL:KeyWithOneUserId",
            "ZL:RemoveMember",
            "ZL:GroupDissolution",
            "ZL:LinkTipsMessage",
            "ZL:UserSpaceAddNote",
            "ZL:UserSpaceUseWeatherItem"
        )
    }

    val TAG = "MDIM.FieldGroupViewModel"

    /**
     * Set only by formatJsonToFloatingGroupBean. While it is empty, loadChatList returns at once
     * and loadMoreCharList emits an empty page.
     */
    var targetId: String = ""
        private set

    /**
     * Together these let only one first-page request run at a time and block further first loads
     * after one success. A change of target resets hasLoadChatListSuccess.
     */
    var hasLoadChatListSuccess = false
    var isLoadingChatList = false

    /**
     * Each flow is created with no replay and no buffer, so emit suspends until the current
     * collectors take the value, and a value emitted while nothing is collecting is lost.
     */
    val chatListFlow = MutableSharedFlow<ArrayList<SpaceChatMessage>>()
    val chatListMoreFlow = MutableSharedFlow<ArrayList<SpaceChatMessage>>()

    val addMsgFlow = MutableSharedFlow<SpaceChatMessage>()
    val deleteMsgFlow = MutableSharedFlow<SpaceChatMessage>()
    val updateMsgFlow = MutableSharedFlow<SpaceChatMessage>()

    val refreshFlow = MutableSharedFlow<Boolean>()

    /**
     * Rows removed by a recall with isDelete true are kept here, so that a later recall event with
     * isDelete false for the same msgId can put them back.
     */
    val recallDelMsgs by lazy { CopyOnWriteArrayList<SpaceChatMessage>() }
    /**
     * Thread-safe list shared by the IO coroutines. Live and restored rows are inserted by
     * position and history pages are appended, so the last entry is the anchor for loading older
     * messages.
     */
    private val dataList by lazy { CopyOnWriteArrayList<SpaceChatMessage>() }

    /**
     * Built once, on first access, with the bean and targetId that are current at that moment.
     * Later changes of targetId do not reach this instance.
     */
    val teenagerHint by lazy {
        FiledTeenagerHint(
            getInnerGroupBean(),
            targetId,
            Conversation.ConversationType.GROUP
        )
    }

    //全局监听(接收消息)
    private val mOnReceiveMessageListener by lazy { MessageReceiver(this) }

    /**
     * Forwards each non-null message to onReceivedMsg, which does its own target and type checks,
     * and always returns false.
     */
    class MessageReceiver(private val viewModel: FieldGroupViewModel) :
        IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {
            message?.let { viewModel.onReceivedMsg(it) }
            return false
        }

    }

    /**
     * Failed sends keyed by messageId, so that a later successful send event for the same id can
     * remove the failed row.
     */
    private val errorMessage by lazy { SparseArray<SpaceChatMessage>() }

    /**
     * Delete and recall events are dropped here unless their targetId matches. Insert and send
     * events are checked against the target again in onReceivedMsg.
     */
    private var messageEventListener = object : MessageEventListener {

        override fun onDeleteMessage(event: DeleteEvent) {
            if (event.targetId != targetId) return
            val messageIds = event.messageIds
            onDeleteMsg(messageIds)
        }

        override fun onInsertMessage(event: InsertEvent?) {
            // Only inserted "ZL:failmsg" messages are forwarded. onReceivedMsg may show a toast
            // for them depending on user status, and never adds them to the list because that name
            // is not in filterMessageList.
            if (event?.message?.targetId == targetId && event.message?.objectName == "ZL:failmsg") {
                onReceivedMsg(event.message!!)
            }
        }

        override fun onRecallEvent(event: RecallEvent) {
            if (event.targetId != targetId) return
            val messageId = event.messageId
            onRecallMsg(messageId, event.oldMessage, event.recallNotificationMessage.isDelete)
        }

        override fun onSendMediaMessage(event: SendMediaEvent) {
            // isSuccess is event == 1, so event 3 adds the message as failed (state 1). All other
            // values are ignored.
            if (event.event == 1 || event.event == 3) {
                onReceivedMsg(event.message, event.event == 1)
            }
        }

        override fun onSendMessage(event: SendEvent) {
            // Same mapping as for media: 1 adds the message as sent, 2 adds it as failed.
            if (event.event == 1 || event.event == 2) {
                onReceivedMsg(event.message, event.event == 1)
            }
        }
    }


    /**
     * Finds the failed message in dataList by uId, sets its state to 1 and emits it on
     * updateMsgFlow. A message that is not yet in dataList is ignored. This listener always
     * returns true.
     */
    private val messageSendFail = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            msg: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean
        ): Boolean {

            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val message = dataList.find {
                        it.message?.uId == msg?.uId
                    }
                    message?.let {
                        MDLog.d(TAG, "messageSendFail ${msg?.uId}")
                        message.state = 1
                        updateMsgFlow.emit(message)
                    }
                }
            }
            return true
        }

    }

    /**
     * Conversion uses getInnerGroupBean, so when no group is set it uses a fresh bean that holds
     * only targetId as its conversationId.
     */
    private fun convertMessage(messages: List<Message>): ArrayList<SpaceChatMessage> {
        val data = ArrayList<SpaceChatMessage>(messages.size)
        messages.forEach {
            data.add(it.convertToFieldMessage(getInnerGroupBean()))
        }
        return data
    }

    /**
     * Removes the first entry with a matching uId and emits it on deleteMsgFlow. It returns the
     * removed entry, or null when nothing matches, so the recall path can stash it.
     */
    private suspend fun deleteMsgByMsgId(msgId: String): SpaceChatMessage? {
        val findMsg = dataList.find { it.message?.uId == msgId }
        findMsg?.let {
            dataList.remove(it)
            deleteMsgFlow.emit(it)
        }
        return findMsg
    }

    private suspend fun deleteMsg(msgId: String) {
        val findMsg = dataList.find { it.message?.uId == msgId }
        findMsg?.let {
            dataList.remove(it)
            deleteMsgFlow.emit(it)
        }
    }

    /**
     * Drops any failed-send record for the id before removing the matching row, so a retry with
     * the same id leaves no stale error entry.
     */
    private suspend fun deleteMsg(id: Int) {
        errorMessage.remove(id)
        val message = dataList.find {
            it.message?.messageId == id
        }
        message?.let {
            dataList.remove(it)
            deleteMsgFlow.emit(it)
        }
    }


    /**
     * Runs all deletions in one IO coroutine, in array order.
     */
    private fun onDeleteMsg(message: IntArray) {
        launchIO {
            message.forEach {
                deleteMsg(it)
            }
        }
    }

    private fun onDeleteMsg(msgId: String) {
        launchIO {
            deleteMsg(msgId)
        }
    }

    /**
     * Never returns null. When no group has been parsed it builds a new bean on every call.
     */
    internal fun getInnerGroupBean(): FieldGroupBean {
        return fieldGroupBean ?: FieldGroupBean().apply {
            conversationId = targetId
        }

    }

    /**
     * 获取页面刷新接收时间
     */
    private fun getRefreshReceiveTime(): Long {
        // The last entry is the oldest appended row, and its receivedTime anchors the next older
        // page. The fallback 0, used for an empty list or a null message, is the same start value
        // that loadChatList passes.
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.last().message?.receivedTime ?: 0
        }
    }

    /**
     * Follows the same pattern, returning the last entry's messageId, or 0 for an empty list or a
     * null message.
     */
    private fun getRefreshSentId(): Int {
        return if (dataList.isEmpty()) {
            0
        } else {
            dataList.last().message?.messageId ?: 0
        }
    }

    /**
     * 获取页面刷新最后一条消息的发送时间
     */
    private fun getRefreshSentTime(): Long {
        return if (dataList.isEmpty()) {
            0
        } else {
            // The value comes from IMCompatUtils.getLastMessageFlag on the last entry's message
            // and falls back to 0.
            dataList.last().message?.let { IMCompatUtils.getLastMessageFlag(it) } ?: 0
        }
    }

    fun loadChatList() {
        MDLog.d(TAG, "loadChatList targetId $targetId isLoadingChatList = $isLoadingChatList hasLoadChatListSuccess = $hasLoadChatListSuccess")
        if (targetId.isEmpty()) {
            return
        }
        // isLoadingChatList is set before the request. The callback clears it on both success and
        // error, but sets hasLoadChatListSuccess only on success.
        if (!isLoadingChatList && !hasLoadChatListSuccess) {
            isLoadingChatList = true
            val callback: ASimpleRongResultCallback<MutableList<Message>?> =
                object : ASimpleRongResultCallback<MutableList<Message>?>() {
                    override fun onSuccess(t: MutableList<Message>?) {
                        MDLog.d(TAG, "loadChatList success targetId $targetId size = ${t?.size.toString()}")
                        isLoadingChatList = false
                        hasLoadChatListSuccess = true
                        if (!t.isNullOrEmpty()) {
                            launchIO {
                                val list = convertMessage(t)
                                dataList.addAll(list)
                                teenagerHint.addTeenagerHintIfNeed(list)
                                chatListFlow.emit(list)
                            }
                        } else {
                            // An empty history still emits one list holding a blank
                            // SpaceChatMessage. That list goes through the hint check but is not
                            // added to dataList.
                            launchIO {
                                val list =  arrayListOf(SpaceChatMessage())
                                teenagerHint.addTeenagerHintIfNeed(list)
                                chatListFlow.emit(list)
                            }
                        }
                    }

                    override fun onError(e: IMClient.ErrorCode) {
                        MDLog.d(TAG, "loadChatList error targetId $targetId")
                        isLoadingChatList = false
                    }
                }
            // A start time of 0 with FRONT direction asks for the latest defaultCount messages of
            // the allowed types.
            MessageProcessorUtils.getHistoryShowMessages(
                Conversation.ConversationType.GROUP,
                targetId,
                filterMessageList.toMutableList<String?>(),
                0,
                defaultCount,
                CommonDefine.GetMessageDirection.FRONT,
                callback
            )
        }
    }

    /**
     * Each outcome emits one list on chatListMoreFlow. It is the converted page, or an empty list
     * when targetId is empty, the result is empty or the request fails.
     */
    fun loadMoreCharList() {
        if (targetId.isEmpty()) {
            launchIO {
                chatListMoreFlow.emit(ArrayList(0))
            }
            return
        }
        val callback: ASimpleRongResultCallback<MutableList<Message>?> =
            object : ASimpleRongResultCallback<MutableList<Message>?>() {
                override fun onSuccess(t: MutableList<Message>?) {
                    if (!t.isNullOrEmpty()) {
                        launchIO {
                            val list = convertMessage(t)
                            dataList.addAll(list)
                            chatListMoreFlow.emit(list)
                        }

                    } else {
                        launchIO {
                            chatListMoreFlow.emit(ArrayList(0))
                        }
                    }
                }

                override fun onError(e: IMClient.ErrorCode) {
                    launchIO {
                        chatListMoreFlow.emit(ArrayList(0))
                    }
                }
            }
        // Pages backward from the receivedTime of the last row. Loaded pages are appended, so
        // repeated calls reach further back into history.
        MessageProcessorUtils.getHistoryShowMessages(
            Conversation.ConversationType.GROUP,
            targetId,
            filterMessageList.toMutableList<String?>(),
            getRefreshReceiveTime(),
            defaultCount,
            CommonDefine.GetMessageDirection.FRONT,
            callback
        )
    }


    /**
     * Coroutines run on Dispatchers.IO and are cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    private fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = block)
    }

    private fun onRecallMsg(msgId: String, message: Message?, isDelete: Boolean) {
        launchIO {
            recallRefreshMsg(msgId, message, isDelete)
        }
    }

    @Synchronized
    private fun onReceivedMsg(message: Message, isSuccess: Boolean = true) {
        if (targetId != message.targetId) {
            return
        }
        // These status checks apply only to "ZL:failmsg". Either status shows a toast and stops,
        // and any other status falls through to the type filter, which rejects that name.
        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getUserStatus() == 300) {
            ToastUtils.show(R.string.secruity_default_toast_freezed)
            return
        }
        if (message.objectName == "ZL:failmsg" && UserInfoServiceManager.getUserStatus() == 200) {
            ToastUtils.show(R.string.secruity_default_toast_muted)
            return
        }
        if (!filterMessageList.contains(message.objectName)) {
            return
        }
        launchIO {
            val spaceMessage = message.convertToFieldMessage(getInnerGroupBean())
            // Example: a send that fails with messageId 42 is stored here with state 1. A later
            // success event for 42 finds the key, deleteMsg(42) removes the old row and its
            // record, and the new row is then added with state 0.
            if (!isSuccess) {
                errorMessage.put(message.messageId, spaceMessage)
            } else if (errorMessage.indexOfKey(message.messageId) >= 0) {
                deleteMsg(message.messageId)
            }
            message.receivedStatus?.setRead()
            spaceMessage.state = if (!isSuccess) 1 else 0
            // New rows go to index 0 and are emitted one by one. The hint check sees the whole
            // list and may return one extra item, which is emitted but not stored in dataList.
            dataList.add(0, spaceMessage)
            addMsgFlow.emit(spaceMessage)
            teenagerHint.onReceiveMessage(dataList)?.let {
                addMsgFlow.emit(it)
            }
        }
    }

    /**
     * With isDelete true, the row is removed and stashed in recallDelMsgs. With isDelete false, a
     * stashed row with the same msgId is reinserted by receiveTime and a copy of the whole list is
     * sent on chatListFlow. If nothing is stashed, nothing happens.
     */
    private suspend fun recallRefreshMsg(msgId: String, message: Message?, isDelete: Boolean) {
        if (!isDelete) {
            val msg = recallDelMsgs.find {
                it.msgId == msgId
            }
            val delMsg = msg
            if (delMsg != null) {
                MDLog.d(TAG, "recallRefreshMsg recover msgId:$msgId")
                recallDelMsgs.remove(delMsg)
                // With row times [50, 40, 30], a restored row at 60 goes to index 0 and one at 10
                // goes to the end.
                dataList.add(
                    findPosition(delMsg.receiveTime),
                    delMsg
                )
                val newList = ArrayList(dataList)
                chatListFlow.emit(newList)
            }
        } else {
            val deleteMsgByMsgId = deleteMsgByMsgId(msgId)
            deleteMsgByMsgId?.let { msg ->
                MDLog.d(TAG, "recallRefreshMsg delete msgId:$msgId")
                recallDelMsgs.add(msg)
            }
        }
    }


    /**
     * Scans from the newest entry and returns the index of the first entry whose receiveTime is
     * less than or equal to the given time. For times [50, 40, 30] and 35, the match is at index
     * 2, so it returns 2. It returns the list size when nothing matches or the list is empty.
     */
    fun findPosition(receiveTime: Long): Int {
        for (i in 0 until dataList.size) {
            if (dataList[i].receiveTime <= receiveTime) {
                return i
            }
        }
        return dataList.size
    }

    /**
     * Parses the JSON into fieldGroupBean. The load flag and both lists are reset only when its
     * conversationId differs from targetId. A missing conversationId gives an empty targetId,
     * which blocks loading.
     */
    fun formatJsonToFloatingGroupBean(jSONObject: JSONObject): FieldGroupBean? {
        fieldGroupBean = JsonUtil.fromJson(jSONObject, FieldGroupBean::class.java)
        val conversationId = fieldGroupBean?.conversationId ?: ""
        if (targetId != conversationId) {
            targetId = conversationId
            hasLoadChatListSuccess = false
            dataList.clear()
            errorMessage.clear()
        }
        return fieldGroupBean
    }

    /**
     * Clears the list and the failed-send records but keeps targetId and the load flags. While
     * hasLoadChatListSuccess is true, loadChatList will not reload afterwards.
     */
    fun clearData() {
        dataList.clear()
        errorMessage.clear()
    }

    /**
     * Registers the three listeners. onCleared removes these same instances.
     */
    fun initChat() {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().addOnReceiveMessageSendFailListener(messageSendFail)
    }

    override fun onCleared() {
        super.onCleared()
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().removeOnReceiveMessageSendFailListener(messageSendFail)
    }

    fun onBackEvent() {
    }

    /**
     * Parses the JSON into a GroupChatMember and appends its member to the current group's
     * memberList. A parse failure is printed and ignored, and nothing is added when the bean, its
     * memberList or the member is null.
     */
    @Synchronized
    fun addMember(jsonParams: JSONObject) {
        val json = jsonParams.toString()
        var parsed: FieldGroupBean.GroupChatMember? = null
        if (json.isNotEmpty()) {
            try {
                parsed = GsonUtil.gson.fromJson(
                    json,
                    object : TypeToken<FieldGroupBean.GroupChatMember>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        parsed?.let { member ->
            member.member?.also {
                fieldGroupBean?.memberList?.add(
                    it
                )
            }
        }
    }

    @Synchronized
    fun deleteMember(userId: String) {
    }


    /**
     * Looks up the chat service by name on each call and does nothing when none is found. The text
     * is sent to the current targetId.
     */
    fun sendTextMessage(text: String) {
        val chatService: IChatService? = zap.of("ChatService") as IChatService?
        chatService?.sendFloatingTextMessage(
            text,
            targetId
        )
    }

    /**
     * Uses the same lookup as sendTextMessage and the same no-op when no service is found, sending
     * the image to the current targetId.
     */
    fun sendImageMessage(imageUrl: String, sourceType: Int) {
        val chatService: IChatService? = zap.of("ChatService") as IChatService?
        chatService?.sendFloatingImageMessage(imageUrl,targetId,sourceType,true)
    }


}
