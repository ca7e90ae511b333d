package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.utils.IMUtils

/**
 * Adapts a store ResultCallback to an optional IMClient callback; the caller's callback is always
 * invoked on the UI thread.
 */
class RemoveConversationCallback(private val callback: IMClient.ResultCallback<Boolean>?) :
    ResultCallback<Boolean>() {

    override fun onSuccess(t: Boolean) {
        // The chat list refresh runs before the caller is told, on the current thread.
        IMUtils.notifyChatListRefresh()
        runOnUiThreadV2 {
            callback?.onSuccess(t)
        }
    }

    override fun onFail(errorMsg: String?, targetId: String?) {
        super.onFail(errorMsg, targetId)
        runOnUiThreadV2 {
            // Every failure is reported as code 1 (ErrorCode.UNKNOWN, as no code is 1); the error message and target id are not
            // forwarded.
            callback?.onError(IMClient.ErrorCode.valueOf(1))
        }
    }
}
