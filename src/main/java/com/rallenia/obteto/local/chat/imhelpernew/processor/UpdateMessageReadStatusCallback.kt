package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient

/**
 * Forwards store results to an optional IMClient callback on the calling thread.
 */
class UpdateMessageReadStatusCallback(private val callback: IMClient.ResultCallback<Boolean>?) :
    ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        callback?.onSuccess(t)
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        super.onFail(errorMsg, targetId)
        // Failures always reach the caller as code 0 (ErrorCode.UNKNOWN, as no code is 0), without the message.
        callback?.onError(IMClient.ErrorCode.valueOf(0))
    }
}
