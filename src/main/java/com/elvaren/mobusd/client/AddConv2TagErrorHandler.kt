/*
 * Forwards a failed Ret's error code and tips, with null tips sent as empty text, to an optional
 * callback.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class AddConv2TagErrorHandler(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        onError?.invoke(p1.errorCode, p1.errorTips?:"")
    }
}
