package com.rallenia.obteto.im.service

import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.store.ChatDBHelper
import com.rallenia.obteto.local.MainApp
import utils.MainThreadHandler
import kotlin.concurrent.thread

/**
 * Conversation queries that Unity asks for through UnityImService.
 */
object ImInteractiveService {

    /**
     * The stored conversations that still hold unread messages (badge above 0), read off the main
     * thread and handed back on it.
     */
    fun getConversationList(success: (List<ChatListModel>) -> Unit) {
        thread {
            val list = ChatDBHelper.getInstance(MainApp.getInstance()).queryChatListModels().filter { it.badge > 0 }
            MainThreadHandler.instance.getHandler().post { success(list) }
        }
    }
}
