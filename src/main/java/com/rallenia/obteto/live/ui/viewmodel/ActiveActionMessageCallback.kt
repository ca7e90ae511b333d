/*
 * Logs each send stage of an active-action IM message under the LiveViewModel tag: attach and
 * success at info level, failure at error level with the IM error code, each with the message uId
 * or null.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.md.im.MDLog
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message

class ActiveActionMessageCallback : ICallback.ISendMessageCallback {
    override fun onAttached(p0: Message?) {
        MDLog.i("LiveViewModel", "sendActiveActionMessage: message attached: ${p0?.uId}")
    }

    override fun onError(p0: Message?, p1: IMClient.ErrorCode?) {
        MDLog.e("LiveViewModel", "sendActiveActionMessage: message send failed: ${p0?.uId}, error code: $p1")
    }

    override fun onSuccess(p0: Message?) {
        MDLog.i("LiveViewModel", "sendActiveActionMessage: message sent successfully: ${p0?.uId}")
    }
}
