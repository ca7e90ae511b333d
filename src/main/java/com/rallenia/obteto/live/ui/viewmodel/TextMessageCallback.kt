/*
 * Logs each send stage of a text IM message under the LiveViewModel tag: attach and success at
 * debug level, failure at error level with the IM error code, each with the message uId.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.md.im.MDLog
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message

class TextMessageCallback : ICallback.ISendMessageCallback {
    override fun onAttached(p0: Message?) {
        MDLog.d("LiveViewModel", "sendTextMessage: message attached: ${p0?.uId}")
    }

    override fun onError(p0: Message?, p1: IMClient.ErrorCode?) {
        MDLog.e("LiveViewModel", "sendTextMessage: message send failed: ${p0?.uId}, error: $p1")
    }

    override fun onSuccess(p0: Message?) {
        MDLog.d("LiveViewModel", "sendTextMessage: message sent successfully: ${p0?.uId}")
    }
}
