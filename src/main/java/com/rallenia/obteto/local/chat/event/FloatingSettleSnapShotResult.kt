/*
 * Data class wrapping one Message; equality and hashing follow that message.
 */
package com.rallenia.obteto.local.chat.event

import com.md.imlib.model.Message

data class FloatingSettleSnapShotResult(
    val message: Message
)
