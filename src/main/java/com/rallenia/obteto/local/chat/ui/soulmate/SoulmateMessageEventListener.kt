/*
 * Send listener whose override only defers to the MessageEventListener default and adds no
 * behaviour of its own.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.event.SendEvent

/**
 * 这个文件用于发消息的监听
 */
internal class SoulmateMessageEventListener:MessageEventListener {
    override fun onSendMessage(event: SendEvent) {
        super.onSendMessage(event)
    }


}
