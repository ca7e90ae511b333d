/*
 * Data class holding one Message, compared by that message's equality.
 */
package com.rallenia.obteto.local.chat.event

import com.md.imlib.model.Message

data class RecoverInputMessageEvent(val message: Message)
