/*
 * Reports a failed Ret to the optional callback with its error code and tips, and uses an empty
 * string when the tips are null.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class ClearMessagesUnreadStatusErrorHandler(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        val tag = MoMarsService.TAG
        val message = "- clearMessagesUnreadStatus: onRejected code:" + p1.errorCode + ", tips:" + p1.errorTips
        onError?.invoke(p1.errorCode, p1.errorTips ?: "")
    }
}
