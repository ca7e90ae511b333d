/*
 * Extends the media-send callback with an onIntercepted hook that takes a nullable message.
 */
package com.rallenia.obteto.common.chat.listener

import com.md.imlib.ICallback
import com.md.imlib.model.Message

interface ISendMediaMessageCallbackWrapper: ICallback.ISendMediaMessageCallback {
    fun onIntercepted(message: Message?)
}
