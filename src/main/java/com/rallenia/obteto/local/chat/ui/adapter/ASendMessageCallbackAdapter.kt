/*
 * Gives empty bodies for the three ISendMessageCallback methods, so subclasses override only the
 * ones they need.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message

abstract class ASendMessageCallbackAdapter : ICallback.ISendMessageCallback {
    override fun onSuccess(message: Message?) {}
    override fun onAttached(message: Message?) {}
    override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) {}
}
