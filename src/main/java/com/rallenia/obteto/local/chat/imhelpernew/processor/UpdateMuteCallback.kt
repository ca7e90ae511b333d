package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient

/**
 * Forwards results on the calling thread to an optional callback.
 */
class UpdateMuteCallback(private val callback: IMClient.ResultCallback<Boolean>?) :
    ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        callback?.onSuccess(t)
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        // The superclass handler is skipped; failures become code 0 (ErrorCode.UNKNOWN, as no code is 0).
        callback?.onError(IMClient.ErrorCode.valueOf(0))
    }
}
