/*
 * Relays a boolean store result to a non-null operation callback, dropping the boolean value on
 * success.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient

class UpdateMessageExpansionCallback1(private val callback: IMClient.OperationCallback) :
    ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        callback.onSuccess()
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        // Skips the superclass handler; every failure becomes a database error.
        callback.onError(IMClient.ErrorCode.BIZ_ERROR_DATABASE_ERROR)
    }
}
