/*
 * Idle state of the conversation list. It stays registered for connection events and conversation
 * changes for as long as the state manager lives, not only while this state is current. A
 * successful connect refreshes badge data and moves to the refresh state. Each changed
 * conversation is merged into the view model directly. A load-more request made here only switches
 * the manager into the load-more state.
 */
package com.rallenia.obteto.local.helper.conversationlist.status

import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.unity.bean.PassiveActionMessage
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap

import io.reactivex.disposables.CompositeDisposable

class ConversationNormalState(val stateContext: IConversationStateContext): IConversationState {

    /**
     * On connect success, badge server data is initialised before the refresh state is entered.
     * Database-open and error callbacks do nothing.
     */
    val connectionStatusListener: IMClient.ConnectCallback = object : IMClient.ConnectCallback {
        override fun onSuccess(t: String) {
            RedBadgeHelper.initServerData()
            stateContext.enterRefreshState()
        }

        override fun onDatabaseOpened(code: IMClient.DatabaseOpenStatus) {
        }

        override fun onError(e: IMClient.ConnectionErrorCode) {
        }
    }

    private var disposableContainer = CompositeDisposable()

    private fun ignoreMessage(message: Message): Boolean{
        return message.content is PassiveActionMessage
                || arrayOf(
            "ZL:GroupTypingStatus", "ZL:ConversationStatus",
            "RC:TypSts", "ZL:InputStatus"
        ).contains(message.objectName)
                || "ZL:GroupInvitation" == message.objectName && !IMUtils.isNormalGroup(
            message)
    }

    /**
     * Both subscriptions are made at construction and are undone only by onCleared, so they keep
     * running while the refresh or load-more state is current.
     */
    init {

        //connect
        (zap.of("ChatService") as IChatService?)?.addOnConnectStatusListener(connectionStatusListener)

        //Conversation change
        disposableContainer.add(ConversationListHandlerUtils.observeConversationChange().subscribe {
            stateContext.viewModel.addOrReplaceConversation(it!!)
        })
    }

    override fun loadMoreConversationList(
        timestamp: Long,
        dbId: Int,
        loadCount: Int
    ) {
        // The arguments are ignored here. The load-more state reads its timestamp and database id
        // from the view model when it is entered.
        stateContext.enterLoadMoreState()
    }

    override fun enterState() {
        // Coming back from refresh or load-more only asks the view model to redraw. No data is
        // fetched.
        stateContext.viewModel.notifyDataSetChanged()
    }

    override fun exitState() {

    }

    /**
     * The listener removal and clear() must both run, or the ChatService keeps calling this state
     * after the list is gone.
     */
    override fun onCleared() {
        (zap.of("ChatService") as IChatService?)?.removeOnConnectStatusListener(connectionStatusListener)
        disposableContainer.clear()
    }

}
