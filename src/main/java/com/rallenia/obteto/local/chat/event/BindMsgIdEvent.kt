/*
 * Data class pairing a string message id with an integer bind id.
 */
package com.rallenia.obteto.local.chat.event

data class BindMsgIdEvent(
    val msgId: String, val bindId: Int
)
