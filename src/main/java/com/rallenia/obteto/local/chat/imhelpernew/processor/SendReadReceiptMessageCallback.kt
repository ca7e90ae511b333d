/*
 * Relays a boolean store result to an optional send-message callback, dropping the boolean on
 * success.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback
import com.md.imlib.ICallback
import com.md.imlib.IMClient

class SendReadReceiptMessageCallback(private val callback: ICallback.ISendMessageCallback?) :
    ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        callback?.onSuccess(null)
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        super.onFail(errorMsg, targetId)
        // Runs after the superclass handler; every failure, whatever its message, is reported as a
        // database error with no message object.
        callback?.onError(null, IMClient.ErrorCode.BIZ_ERROR_DATABASE_ERROR)
    }
}
