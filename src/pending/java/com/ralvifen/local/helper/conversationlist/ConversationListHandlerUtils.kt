/*
 * Starts a named HandlerThread once per instance and runs suspend blocks as coroutines launched in
 * GlobalScope.
 */
package com.ralvifen.local.helper.conversationlist

import android.os.HandlerThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConversationListHandlerUtils {
    private val handlerThread: HandlerThread = HandlerThread("UiConversationList_Data")

    init {
        handlerThread.start()
    }

    fun runOnDataThread(block: suspend CoroutineScope.() -> Unit) {
        // With no context given, the block runs on Dispatchers.Default, and the returned Job is
        // dropped.
        GlobalScope.launch { block() }
    }

}
