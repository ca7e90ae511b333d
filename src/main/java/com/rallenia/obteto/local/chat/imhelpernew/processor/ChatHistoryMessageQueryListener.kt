package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.message.model.BaseChatModel

/**
 * Result of a local chat history query.
 */
interface ChatHistoryMessageQueryListener {
    fun queryFail(reason: String)

    fun queryHistoryMessageFinish(models: MutableList<BaseChatModel>?)
}
