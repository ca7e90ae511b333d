/*
 * Contract that each receive-side handler implements to react to an incoming chat message.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message

interface IReceiveInterceptor {
    fun notifyMessageReceive(chatModel: BaseChatModel, message: Message)
}
