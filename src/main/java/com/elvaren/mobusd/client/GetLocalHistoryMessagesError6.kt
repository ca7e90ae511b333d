/*
 * Hands a failed Ret's errorCode and errorTips to the optional onError, replacing null tips with
 * empty text.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class GetLocalHistoryMessagesError6(private val onError: ((code: Int?, err: String) -> Unit)?): (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }

}
