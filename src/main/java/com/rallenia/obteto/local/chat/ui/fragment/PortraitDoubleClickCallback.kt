/*
 * Implements the send-message callback with empty handlers, so attach, success and error events
 * from a send are received and ignored.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message

class PortraitDoubleClickCallback : ICallback.ISendMessageCallback {

    override fun onAttached(message: Message?) {

    }

    override fun onSuccess(message: Message?) {

    }

    override fun onError(message: Message?, code: IMClient.ErrorCode?) {

    }

}
