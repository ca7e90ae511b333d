/*
 * Passes the Ret's error code and tips to the optional callback, with null tips as empty text.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class ConversationGetUnReadCountErrorHandler(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        p1.let {
            onError?.invoke(it.errorCode, it.errorTips?:"")
        }
    }
}
