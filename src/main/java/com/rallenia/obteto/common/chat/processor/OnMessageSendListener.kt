/*
 * Receives a Message; instances are registered through MessageNewProcessor's
 * addOnMessageSendListener.
 */
package com.rallenia.obteto.common.chat.processor

import com.md.imlib.model.Message

interface OnMessageSendListener {
    fun onMessageSend(message: Message)
}
