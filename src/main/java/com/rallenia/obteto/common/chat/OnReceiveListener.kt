/*
 * Callback that IMMessageReceiveListener calls for each incoming message; model may be null.
 */
package com.rallenia.obteto.common.chat

import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper

interface OnReceiveListener {

    fun onReceiveMessage(message: IMMessageWrapper, model: BaseChatModel?)
}
