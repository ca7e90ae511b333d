/*
 * Passes the Ret's error code and tips to an optional callback, with an empty string for null
 * tips.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class ConversationClearMessagesErrorHandler(private val onError: ((Int?, String) -> Unit)?)  : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        onError?.invoke(p1.errorCode, p1.errorTips?:"")
    }
}
