/*
 * Parses incoming group IM messages into GroupChatModel objects, using a single MessageParser held
 * by this singleton and shared by every call.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.message.MessageParser
import com.md.im.logic.message.model.GroupChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper

object GroupMsgHandler {

    private val parser = MessageParser()

    fun handleGroupMsg(msg: IMMessageWrapper): GroupChatModel? {
        return parser.parseGroupMessage(msg)
    }
}
