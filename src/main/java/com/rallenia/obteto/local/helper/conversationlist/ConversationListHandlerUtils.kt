package com.rallenia.obteto.local.helper.conversationlist

import android.os.Handler
import android.os.HandlerThread
import com.md.im.MDLog
import com.md.imlib.ICoreCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.Interactions
import com.rallenia.obteto.local.model.MessageCenterTopNewBean
import com.rallenia.obteto.local.model.NewFriends
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Conversation list data work: one data thread, the stranger-tag conversations, conversation
 * change events and the message center header data.
 */
object ConversationListHandlerUtils {
    const val TAG = "MDIM.ConversationListHandlerUtils"

    private val handlerThread: HandlerThread = HandlerThread("UiConversationList_Data").apply { start() }
    private val dataHandler = Handler(handlerThread.looper)

    val dataProcessScheduler: Scheduler = AndroidSchedulers.from(handlerThread.looper)

    /** Private conversations carrying the stranger tag; read and written on the data thread. */
    @JvmField
    val allStrangerTagConversations: MutableList<Conversation> = mutableListOf()

    private val conversationChangeSubject = PublishSubject.create<ImConversationsBean>()
    private val messageCenterTopSubject = BehaviorSubject.createDefault(MessageCenterTopNewBean())

    fun init() {
        loadAllStrangerTagConversations {}
        ChatServiceManager.getInstance().addOnReceiveMessageListener(receiveMessageListener)
    }

    /**
     * A received message's conversation, as stored, refreshes its cached bean and reaches the list; a conversation
     * with no cached bean gets its info first, as the list fetches one.
     */
    private val receiveMessageListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message, left: Int, hasPackage: Boolean, isOffline: Boolean): Boolean {
            MessageProcessorUtils.getConversation(message.conversationType, message.targetId, object : IMClient.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    conversation ?: return
                    ConversationService.getIMConversationByCache(conversation.targetId)?.let { bean ->
                        runOnDataThread { updateCacheAndNotify(bean, conversation) {} }
                        return
                    }
                    queryConversationListInfo(listOf(ConversationListViewModel.toConversationsBean(conversation)), { result ->
                        runOnDataThread {
                            ConversationService.putIMConversationCache(result?.conversationList.orEmpty().associateBy { it.conversationId })
                            ConversationService.getIMConversationByCache(conversation.targetId)?.let { updateCacheAndNotify(it, conversation) {} }
                        }
                    }, { MDLog.d(TAG, "conversation info error: $it") })
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                }
            })
            return false
        }
    }

    fun runOnDataThread(block: () -> Unit) {
        if (Thread.currentThread() == handlerThread) block() else dataHandler.post(block)
    }

    fun getAllStrangerTagConversations(): MutableList<Conversation> = allStrangerTagConversations

    /** Reloads every conversation of the stranger tag, then calls back on the data thread. */
    fun loadAllStrangerTagConversations(callback: () -> Unit) {
        MessageProcessorUtils.getConversationsFromTagByPage(ChatTagsMode.STRANGER_TAG.tagId, 0, 0, Int.MAX_VALUE,
            object : ICoreCallback.ResultCallback<List<Conversation?>?>() {
                override fun onSuccess(t: List<Conversation?>?) {
                    runOnDataThread {
                        allStrangerTagConversations.clear()
                        allStrangerTagConversations.addAll(t.orEmpty().filterNotNull())
                        callback()
                    }
                }

                override fun onError(e: com.md.imlib.ICoreEnum.CoreErrorCode?) {
                    MDLog.d(TAG, "loadAllStrangerTagConversations error: $e")
                    runOnDataThread { callback() }
                }
            })
    }

    fun observeConversationChange(): Observable<ImConversationsBean> = conversationChangeSubject

    fun observeMessageCenterTopData(): Observable<MessageCenterTopNewBean> = messageCenterTopSubject

    fun refreshMessageCenterTopData(bean: MessageCenterTopNewBean) {
        messageCenterTopSubject.onNext(bean)
    }

    fun resetInteractionUnreadCount() {
        val current = messageCenterTopSubject.value ?: MessageCenterTopNewBean()
        messageCenterTopSubject.onNext(current.copy(interactions = current.interactions.copy(totalUnreadCnt = 0)))
    }

    fun resetNewFriendUnreadCount() {
        val current = messageCenterTopSubject.value ?: MessageCenterTopNewBean()
        messageCenterTopSubject.onNext(current.copy(newFriends = current.newFriends.copy(totalUnreadCnt = 0)))
    }

    /** Asks the server for the given conversations' info. */
    fun queryConversationListInfo(
        conversations: List<ConversationsBean>,
        success: (ConversationInfoResultBean?) -> Unit,
        failure: (String) -> Unit
    ) {
        NetworkManager.getConversationListInfo(0, ArrayList(conversations), object : BaseObserver<ConversationInfoResultBean>() {
            override fun onSuccess(result: ConversationInfoResultBean?) {
                success(result)
            }

            override fun onFailure(errorMessage: String?) {
                failure(errorMessage ?: "")
            }
        })
    }

    /** Removes the stranger tag from the conversation on the IM side and from the local list. */
    fun removeStrangerTagFromConversation(tagId: String, targetId: String, type: Conversation.ConversationType) {
        MessageProcessorUtils.removeTagsFromConversation(ConversationIdentifier().apply {
            this.targetId = targetId
            this.type = type
        }, tagId, null)
        removeStrangerFromConversationDirctly(targetId, tagId, type)
    }

    /** Drops the conversation from the local stranger list only. */
    fun removeStrangerFromConversationDirctly(targetId: String, tagId: String, type: Conversation.ConversationType) {
        runOnDataThread {
            allStrangerTagConversations.removeAll { it.targetId == targetId && it.conversationType == type }
        }
    }

    /** Refreshes the cached bean from the IM conversation as the list does (title, group sender, mute) and reports the change. */
    fun updateCacheImConversationBeanByRong(bean: ImConversationsBean, conversation: Conversation) {
        ConversationListViewModel.updateCacheImConversationBeanByRong(bean, conversation)
        conversationChangeSubject.onNext(bean)
    }
}
